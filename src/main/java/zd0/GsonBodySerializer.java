/*
 * Turns a request object into a body stream by converting it to a Gson JSON tree and joining the
 * text of its top-level values.
 */
package zd0;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.io.AbstractSerializer;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class GsonBodySerializer extends AbstractSerializer<Object> {

    @Override
    public InputStream serialize(Object rawRequest) throws IOException {
        GsonAdapter adapter = new GsonAdapter();
        // getAsJsonObject throws when the object does not serialize to a JSON object, for example
        // a bare string.
        com.google.gson.JsonObject jsonObject = adapter.getGson().toJsonTree(rawRequest).getAsJsonObject();
        StringBuilder  builder = new StringBuilder();
        // Keys are dropped and values run together with no separator, so {"a":1,"b":"x"} becomes
        // the body 1"x".
        for(Map.Entry<String, JsonElement>  value :  jsonObject.entrySet()) {
            builder.append(value.getValue().toString());
        }
        String body = builder.toString();
        return new ByteArrayInputStream(body.getBytes());
    }
}
