/*
 * Static helpers for paths, dates and file-system errors. walkFileTree visits a directory at depth
 * 1 and lets any checked exception escape unwrapped through rethrow, which relies on generic
 * erasure.
 */
package app.util;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Set;

public abstract class PathDateUtils {
	
	public static void noop() {
	}
	
	// walks only the direct children of the path; checked exceptions are rethrown undeclared
	public static void walkFileTree(Path path, Set set, FileVisitor visitor) {
		try {
			Files.walkFileTree(path, set, 1, visitor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public static Path relativePath(String[] strArr) {
		Path file;
		// The empty first part makes the path just the given parts joined, e.g. {"a","b"} gives
		// a/b.
		file = Paths.get("", strArr);
		return file;
	}
	
	public static Path parentPath(String[] strArr) {
		Path file;
		file = Paths.get("..", strArr);
		return file;
	}
	
	public static LocalDate nextDay(LocalDate localDate) {
		LocalDate plusDays;
		plusDays = localDate.plusDays(1L);
		return plusDays;
	}
	
	public static LocalDate previousDay(LocalDate localDate) {
		LocalDate minusDays;
		minusDays = localDate.minusDays(1L);
		return minusDays;
	}
	
	public static FileSystemException fileSystemException(String str) {
		return new FileSystemException(str);
	}

	/**
	 * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
	 * return type only lets callers write "throw rethrow(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
