/*
 * Decides whether a transit name refers to a rail line, and strips bus-stop suffixes from station
 * names. isSubway normalizes brackets first. It then tries the Chinese keywords, then the English
 * ones in lower case, and finally the numbered-line rule, returning at the first match.
 */
package app.util;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class SubwayNameMatcher {

    public static final List<String> subwayKeywords = CollectionsKt.listOf("地铁", "轨道交通", "轻轨", "有轨电车");
    public static final List<String> englishKeywords = CollectionsKt.listOf("subway", "metro");

    public static boolean isSubway(String str) {
        String normalized = normalizeBrackets(str);
        // Null or whitespace-only input is blank after normalization, so it is never a subway.
        if (StringsKt.isBlank(normalized)) {
            return false;
        }
        Iterable keywords = subwayKeywords;
        // The guard only skips an empty list; an empty keyword list matches nothing either way.
        if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
            for (String keyword : (Iterable<String>) keywords) {
                if (StringsKt.contains(normalized, keyword, false)) {
                    return true;
                }
            }
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so "METRO 1" matches
        // "metro".
        Locale locale = Locale.ROOT;
        String lowerCase = normalized.toLowerCase(locale);
        Iterable englishWords = englishKeywords;
        if (!(englishWords instanceof Collection) || !((Collection) englishWords).isEmpty()) {
            for (String keyword : (Iterable<String>) englishWords) {
                if (StringsKt.contains(lowerCase, keyword, false)) {
                    return true;
                }
            }
        }
        // numbered lines ("号线") count unless the name also mentions a road ("路")
        return StringsKt.endsWith(normalized, "号线", false) && !StringsKt.contains(normalized, "路", false);
    }

    // trims the name and turns full-width parentheses into ASCII ones
    public static String normalizeBrackets(String str) {
        // Null is treated as empty, so callers get "" instead of an exception.
        if (str == null) {
            str = "";
        }
        return StringsKt.replace(StringsKt.replace(StringsKt.trim((CharSequence) str).toString(), "（", "(", false), "）", ")", false);
    }

    public static String cleanStationName(String str) {
        // The bracketed suffix is removed before the bare one, so "X(公交站)", "X（公交站）" and "X公交站"
        // all reduce to "X"; the last trim drops spaces left before the suffix.
        return StringsKt.trim(StringsKt.removeSuffix(StringsKt.removeSuffix(normalizeBrackets(str), "(公交站)"), "公交站")).toString();
    }
}
