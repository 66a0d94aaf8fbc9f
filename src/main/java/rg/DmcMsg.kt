package rg

/**
 * A DMC push message handed to the receivers of its type: the payload parsed to the receiver's
 * data type (null when the message carried none).
 */
class DmcMsg<T>(@JvmField val data: T?)
