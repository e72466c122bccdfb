package dev.grey43.protectmyvillager.utils;

import dev.grey43.protectmyvillager.ProtectMyVillager;

import java.util.Collection;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;

/**
 * Utility for accessing Fabric mod metadata.
 * <p>
 * Centralizes lookup of version, authors, and mod ID so other systems
 * can reference mod info.
 */
public final class ModInfoUtil {

    private ModInfoUtil() {
        // utility class
    }

    /**
     * Fabric mod ID derived from the main mod class.
     */
    public static final String MOD_ID = ProtectMyVillager.class.getSimpleName().toLowerCase();

    // Cached references to avoid repeated lookups
    private static ModContainer container;
    /**
     * Must stay below MOD_ID: static fields initialize in declaration order, and getContainer
     * reads MOD_ID, which would still be null if this line came first.
     */
    private static final ModMetadata METADATA = getContainer().getMetadata();

    /**
     * Retrieves the ModContainer for this mod from FabricLoader.
     * Lazily initialized and cached.
     */
    private static ModContainer getContainer() {
        if (container == null) {
            // The lookup key is the lowercased class name, e.g. ProtectMyVillager becomes
            // protectmyvillager, so it must match the registered mod ID or this throws.
            container = FabricLoader.getInstance()
                    .getModContainer(MOD_ID)
                    .orElseThrow(() ->
                            new IllegalStateException("Mod container missing")
                    );
        }
        return container;
    }

    /** @return mod id */
    public static String getModId() {
        return getContainer().getMetadata().getId();
    }

    /** @return mod version */
    public static String getVersion() {
        return getContainer().getMetadata().getVersion().getFriendlyString();
    }

    /** @return collection of mod authors */
    public static Collection<Person> getAuthors() {
        return METADATA.getAuthors();
    }

    /**
     * @return comma-separated list of authors
     */
    public static String getAuthorsString() {
        // With no authors this returns an empty string.
        return getAuthors().stream()
                .map(Person::getName)
                .collect(Collectors.joining(", "));
    }
}
