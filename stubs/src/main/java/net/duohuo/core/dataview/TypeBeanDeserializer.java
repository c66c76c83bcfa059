/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lets fastjson read a TypeBean (a field, a list element, or parseObject(.., TypeBean.class)):
 * the object's "_type" picks the registered bean class, as TypeBean.parseList does; for an
 * unregistered type the bean class is the TypeBean's type argument, if it has one.
 */
public class TypeBeanDeserializer implements ObjectDeserializer {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject jo = parser.parseObject();
        if (jo == null) {
            return null;
        }
        Type defaultType = null;
        if (type instanceof ParameterizedType) {
            defaultType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(defaultType instanceof Class) && !(defaultType instanceof ParameterizedType)) {
                defaultType = null;
            }
        }
        return (T) TypeBean.parse(jo, defaultType);
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACE;
    }
}
