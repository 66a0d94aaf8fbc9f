package com.didi.sdk.keyreport.unity.fromserver;

/**
 * The event's vote detail that VoteDetailApi.fetchVoteDetail delivers.
 */
public class EventVoteDetail {
}
