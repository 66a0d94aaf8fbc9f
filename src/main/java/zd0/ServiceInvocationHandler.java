/*
 * Forwards each call made on a dynamic proxy to a fixed target object by reflection, so the proxy
 * returns and throws what the target does.
 */
package zd0;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceInvocationHandler implements InvocationHandler {

    /**
     * The target must implement the invoked method's declaring type, or Method.invoke throws
     * IllegalArgumentException, which passes through without unwrapping.
     */
    public Object target;

    public ServiceInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The proxy returns what the target returns. Exceptions from the target are taken out of
        // InvocationTargetException and rethrown as they are.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // When there is no cause, the InvocationTargetException itself is thrown.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    public final void inspectArgs(Method method, Object[] args) {
        String methodName = method == null ? null : method.getName();
        int length = args == null ? 0 : args.length;
        if (length > 0) {
            Gson gson = new Gson();
            for (Object arg : args) {
                if (arg != null) {
                    if (arg instanceof RpcService.Callback) {
                    }
                }
            }
        }
    }

}
