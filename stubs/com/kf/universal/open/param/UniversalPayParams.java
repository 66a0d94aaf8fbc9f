// Stand-in for the universal pay SDK's pay parameters (the pay entry that fills them is not here):
// the fields of the order being paid that the pay events report.
package com.kf.universal.open.param;

public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
