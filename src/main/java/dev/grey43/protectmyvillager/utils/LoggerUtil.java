package dev.grey43.protectmyvillager.utils;

import dev.grey43.protectmyvillager.ProtectMyVillager;

import java.util.Collection;

import net.fabricmc.loader.api.metadata.Person;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility for standardized logging and startup diagnostics.
 * <p>
 * Provides consistent prefixed logging across the mod and allows
 * quick output of mod metadata.
 */
public final class LoggerUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(LoggerUtil.class);

    // Prefix derived from the mod's name
    private static final String PREFIX = "[" + ProtectMyVillager.class.getSimpleName() + "]";

    private LoggerUtil() {
        // utility class
    }

    /**
     * Logs an informational message with mod prefix.
     *
     * @param message message to log
     */
    public static void log(String message) {
        // Passing the message as an argument rather than as the format string keeps any "{}"
        // inside it from being read as a placeholder.
        LOGGER.info("{} {}", PREFIX, safe(message));
    }

    /**
     * Logs an error message with mod prefix.
     *
     * @param message error message to log
     */
    public static void error(String message) {
        LOGGER.error("{} {}", PREFIX, safe(message));
    }

    // ========================================================
    // Startup Diagnostics
    // ========================================================

    /**
     * Logs basic mod metadata (version, authors).
     */
    public static void logModInfo() {
        // This first use of ModInfoUtil runs its static initializer, which throws if Fabric has no
        // container for the mod ID.
        String version = ModInfoUtil.getVersion();
        Collection<Person> authors = ModInfoUtil.getAuthors();

        // Names are joined with ", "; an empty author list logs "unknown", whereas
        // ModInfoUtil.getAuthorsString yields an empty string.
        String authorsStr = authors.stream()
                .map(Person::getName)
                .reduce((a, b) -> a + ", " + b)
                .orElse("unknown");

        String msg = String.format(
                "version=%s | authors=%s",
                version,
                authorsStr
        );

        log(msg);
    }

    // ========================================================
    // Internal Helpers
    // ========================================================

    /**
     * Prevents null log messages.
     */
    private static String safe(String message) {
        return message == null ? "(null)" : message;
    }
}
