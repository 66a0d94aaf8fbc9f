// Stand-in for the eID SDK's identity data (the eID SDK is not part of this project); the project
// only hands it on to EidDataListener.
package com.didichuxing.security.eid;

public class EidData {
}
