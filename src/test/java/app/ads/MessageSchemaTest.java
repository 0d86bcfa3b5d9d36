/*
 * Checks that the message schema supports an extendable proto message but rejects a plain one.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageSchemaTest {
    @Test
    public void supportsOnlyExtendableMessages() {
        MessageSchema schema = new MessageSchema();
        assertTrue(schema.isSupported(new ExtendableProto()));
        assertFalse(schema.isSupported(new ProtoMessage()));
    }
}
