// Stand-in for the lolly HTTP-DNS SDK's IP stack kinds (the SDK is not part of this project).
package com.didiglobal.lolly.utils

enum class IpStack { NONE, IPV4, IPV6, DAUL }
