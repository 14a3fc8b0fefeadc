// Stand-in for ResourceLocationException (host stand-in, not the real code): thrown for a malformed id.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
