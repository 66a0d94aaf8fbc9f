package com.didi.sdk.keyreport.userexp.entry;

/**
 * The experience-comment config that ExpCommentApi.fetchCommentConfig delivers.
 */
public class ExpCommentConfig {
}
