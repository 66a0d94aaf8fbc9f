package zd0;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ServiceInvocationHandler implements InvocationHandler {

    public Object target;

    public ServiceInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Whatever the target returns is discarded and the proxy always returns null. Exceptions
        // from the target arrive wrapped in InvocationTargetException.
        method.invoke(target, args);
        return null;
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
