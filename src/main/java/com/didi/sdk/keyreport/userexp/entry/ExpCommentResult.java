package com.didi.sdk.keyreport.userexp.entry;

/**
 * The experience-comment result that ExpCommentApi.fetchCommentResult delivers.
 */
public class ExpCommentResult {
}
