/*
 * Wraps a ReportingPolicy and passes each setter and getTag straight to the delegate, so flags set
 * through the wrapper are stored only in the delegate's state.
 */
package wa

/**
 * Forwards all calls to the passed in delegate.
 */
class ForwardingReportingPolicy(private val delegate: ReportingPolicy) : ReportingPolicy {
    override fun setReport(report: Boolean) {
        delegate.setReport(report)
    }

    override fun setReportPending(report: Boolean) {
        delegate.setReportPending(report)
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }
}
