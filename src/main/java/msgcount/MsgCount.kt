package msgcount

/**
 * The message counts a message-box row reports back through MsgViewFactory.Callback.
 */
class MsgCount
