// Stand-in for the push transport's message type (the push SDK is not served).
package com.didiglobal.rabbit.trans.pb;

public class PushMsg {
}
