/*
 * Room data-access interface for the dns_record table: lists all rows sorted by host, finds one
 * row by host, inserts with replace-on-conflict, and deletes a given entity.
 */
package j50

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

@Dao
interface DnsRecordDao {

    @Query("SELECT * FROM dns_record ORDER BY host ASC")
    fun getAll(): List<DnsRecord>?

    @Query("SELECT * FROM dns_record WHERE host = :host")
    fun findByHost(host: String): DnsRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)

    @Delete
    fun delete(entity: DnsRecord)
}
