package wa

/** Whether and when a web page's reports are sent. */
interface ReportingPolicy {
    fun setReport(report: Boolean)

    fun setReportPending(report: Boolean)

    fun setAllowReporting(allowReporting: Boolean)

    fun getTag(): Any?
}
