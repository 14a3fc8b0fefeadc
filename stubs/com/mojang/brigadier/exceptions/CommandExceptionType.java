// Stand-in for Brigadier's CommandExceptionType (host stand-in, not the real code): a kind of command error.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
