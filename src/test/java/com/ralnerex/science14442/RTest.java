/*
 * Reflects over R's nested classes, requiring each to hold at least one static int id whose top
 * byte is 0x7f, whose upper sixteen bits match the class's first field, and which no other field
 * in that class repeats; prefixes must differ between classes, and exactly eight must appear.
 */
package com.ralnerex.science14442;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndTypeBytesAndAreUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The unsigned shift keeps the top two bytes, so 0x7f0b0001 gives 0x7f0b.
            int typePrefix = fields[0].getInt(null) >>> 16;
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typePrefix, id >>> 16);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            String owner = typeOwners.put(typePrefix, type.getSimpleName());
            assertEquals("type prefix shared with " + owner, null, owner);
        }
        assertEquals(8, typeOwners.size());
    }
}
