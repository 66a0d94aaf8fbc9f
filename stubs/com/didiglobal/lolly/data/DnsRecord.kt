// Stand-in for the lolly HTTP-DNS SDK's cached record (the SDK is not part of this project): the
// dns_record row of one host.
package com.didiglobal.lolly.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dns_record")
class DnsRecord(@PrimaryKey val host: String)
