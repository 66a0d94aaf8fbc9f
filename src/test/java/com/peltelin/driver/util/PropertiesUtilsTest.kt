/*
 * Checks PropertiesUtils' file-backed key-value store inside a temporary directory that is deleted
 * after each test. Saving replaces an existing key and keeps the others, and non-ASCII values read
 * back unchanged. A missing file or folder reads as null or empty without throwing, and saving
 * into a file that fails to load keeps its existing lines.
 */
package com.peltelin.driver.util

import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PropertiesUtilsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own directory.
     */
    private val root = Files.createTempDirectory("properties").toFile()

    @After
    fun removeFiles() {
        root.deleteRecursively()
    }

    @Test
    fun savedValuesAreReadBackAndASavedKeyIsReplaced() {
        val path = File(root, "app.properties").path
        PropertiesUtils.saveValue(path, "city", "上海")
        PropertiesUtils.saveValue(path, "port", "8080")
        PropertiesUtils.saveValue(path, "city", "北京")
        assertEquals("北京", PropertiesUtils.readValue(path, "city"))
        assertEquals(mapOf("city" to "北京", "port" to "8080"), PropertiesUtils.loadMap(path))
    }

    @Test
    fun aMissingFileOrFolderReadsAsEmptyAndAFailedWriteDoesNotThrow() {
        assertNull(PropertiesUtils.readValue(File(root, "none.properties").path, "city"))
        val inMissingFolder = File(root, "no/app.properties").path
        // The folder does not exist, so this save must fail without throwing.
        PropertiesUtils.saveValue(inMissingFolder, "city", "北京")
        assertTrue(PropertiesUtils.loadMap(inMissingFolder).isEmpty())
    }

    @Test
    fun aFileThatFailsToLoadKeepsItsKeysOnSave() {
        // java.util.Properties reads the backslash followed by u as a malformed unicode escape, so
        // loading fails, yet the port line must still be in the file after the save.
        val file = File(root, "app.properties").apply { writeText("dir=C:\\users\nport=8080\n") }
        PropertiesUtils.saveValue(file.path, "city", "北京")
        assertTrue(file.readText().contains("port=8080"))
    }
}
