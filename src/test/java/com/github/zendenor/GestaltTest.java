/*
 * Exercises Gestalt through a map-backed source that looks up only the first key element under
 * snake_case keys, covering string conversion, defaults, optional and required values, caching and
 * documentation output.
 */
package com.github.zendenor;

import static org.junit.Assert.*;

import com.github.zendenor.gestalt.*;
import com.github.zendenor.gestalt.Optional;
import com.github.zendenor.gestalt.transformers.SnakeCaseTransformer;
import java.util.*;
import org.junit.Test;

public class GestaltTest {
    enum Mode { FAST, SLOW }

    interface Settings {
        long getThingValue();
        @Default.Enum("SLOW") Mode getMode();
        @Default.EmptyList List<String> getNames();
        @Optional String getHost();
        String getName();
        @NoCache String getLive();
        @Comment("the port") @Default.Integer(80) int getPort();
    }

    @NoCache
    interface Live {
        String getLive();
    }

    private final Map<String, Object> values = new HashMap<>();
    private final Gestalt gestalt = new Gestalt((key, method) -> values.get(key.get(0)), new SnakeCaseTransformer());

    @Test
    public void convertsValuesUnderTransformedKeys() {
        values.put("thing_value", "42");
        Settings settings = gestalt.build(Settings.class);
        assertEquals(42L, settings.getThingValue());
    }

    @Test
    public void missingValues() {
        Settings settings = gestalt.build(Settings.class);
        assertEquals(Mode.SLOW, settings.getMode());
        assertEquals(List.of(), settings.getNames());
        assertEquals(80, settings.getPort());
        assertNull(settings.getHost());
        // getName has neither a default nor Optional, so resolve throws, and the message holds the
        // key list containing name.
        assertTrue(assertThrows(IllegalStateException.class, settings::getName).getMessage().contains("name"));
    }

    @Test
    public void cachesUnlessNoCache() {
        values.put("name", "a");
        values.put("live", "a");
        Settings settings = gestalt.build(Settings.class);
        Live live = gestalt.build(Live.class);
        assertEquals("aaa", settings.getName() + settings.getLive() + live.getLive());
        values.put("name", "b");
        values.put("live", "b");
        // name stays cached as a, while live is read again on Settings through the method-level
        // NoCache and on Live through the type-level one.
        assertEquals("abb", settings.getName() + settings.getLive() + live.getLive());
    }

    @Test
    public void documents() {
        // getMethods returns methods in no fixed order, so lines are found by content rather than
        // position; host is optional and so is commented out.
        List<String> lines = Arrays.asList(gestalt.document(Settings.class).split("\n"));
        assertEquals("# the port", lines.get(lines.indexOf("port=80") - 1));
        assertTrue(lines.contains("#host="));
    }
}
