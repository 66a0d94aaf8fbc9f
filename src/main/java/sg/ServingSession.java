package sg;

/**
 * 接驾会话
 */
public interface ServingSession {
    
}
