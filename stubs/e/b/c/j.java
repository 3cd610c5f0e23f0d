// Stand-in for the Gson object: holds a com.google.gson.Gson that names fields by @e.b.c.b0.b.
package e.b.c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class j {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        e.b.c.b0.b name = field.getAnnotation(e.b.c.b0.b.class);
        return name != null ? name.value() : field.getName();
    }).create();
}
