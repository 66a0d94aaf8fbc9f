// Stand-in for the universal pay SDK's prepay model (the pay service that sends it is not rebuilt
// here): the order's prepay data handed to a pay method.
package com.kf.universal.pay.sdk.method.model;

public class PrepayInfo {
}
