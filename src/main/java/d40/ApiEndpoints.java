/*
 * Gathers the remote API method names as interface constants, implicitly public static final,
 * grouped by purpose: reports, journey and driver info, distraction, heartbeat, rules and time,
 * and trip risk.
 */
package d40;

/**
 * API 接口名常量统一管理
 */
public interface ApiEndpoints {
    
    // 上报接口
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";
    String REPORT_COLLISION = "pf.dss.reportCollision";
    /**
     * Not every name shares the pf.dss prefix, as this one and the last group show, so callers
     * cannot build names from one common prefix.
     */
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";
    
    // 驾驶相关接口
    String START_JOURNEY = "pf.dss.startJourney";
    String END_JOURNEY = "pf.dss.endJourney";
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";
    
    // 分心检测接口
    String START_DISTRACTION = "pf.dss.startDistraction";
    String END_DISTRACTION = "pf.dss.endDistraction";
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";
    
    // 心跳、规则与时间接口
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    String HEATBEAT = "pf.dss.heatbeat";
    String GET_RULE_INFO = "pf.dss.getRuleInfo";
    String KOP_TIME = "kop.time";

    // 行程和风险接口
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";
    String GET_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";
}
