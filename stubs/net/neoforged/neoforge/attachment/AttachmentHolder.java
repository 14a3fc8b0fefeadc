// Stand-in for NeoForge's AttachmentHolder (host stand-in, not the real code): a map of attachment type to value.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    @Override
    public boolean hasData(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.createDefault());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) {
        return (T) attachments.put(type, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T removeData(AttachmentType<T> type) {
        return (T) attachments.remove(type);
    }

    /** Host-internal: shallow copy of all values from another holder (client mirror). */
    public void copyAttachmentsFrom(AttachmentHolder other) {
        attachments.clear();
        attachments.putAll(other.attachments);
    }

    /** Host-internal: on respawn after death copy only copyOnDeath types; otherwise copy all. */
    public void copyAttachmentsFrom(AttachmentHolder other, boolean wasDeath) {
        for (Map.Entry<AttachmentType<?>, Object> e : other.attachments.entrySet()) {
            if (!wasDeath || e.getKey().copyOnDeath()) {
                attachments.put(e.getKey(), e.getValue());
            }
        }
    }
}
