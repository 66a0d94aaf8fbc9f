// Stand-in for the lolly HTTP-DNS SDK's resolved address (the SDK is not part of this project).
package com.didiglobal.lolly.data

data class IpRecord(val ip: String)
