/*
 * Splits a name into tokens and gives each han character its pinyin first letter, using one shared
 * collator. get walks the text once and gathers ASCII letters and digits in a buffer, which
 * addLatin flushes whenever another character or the end arrives. Each han character goes through
 * firstLetter, which checks the polyphone table first. Only then does it compare the character
 * with the boundary characters, from the last one back to the first.
 */
package com.galremex.automobile.util;

import android.os.Build;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

/**
 * 汉字转拼音首字母，用于按首字母给品牌分组排序。
 * <p>
 * There is no pinyin dictionary here: a Chinese collator orders han characters by pinyin, so the
 * first letter of a character is the letter of the last boundary character that does not sort
 * after it. Each han character becomes a PINYIN token whose target is that upper-case letter;
 * runs of Latin letters and digits become LATIN tokens, anything else an UNKNOWN token.
 */
public class HanziToPinyin {

    /**
     * 每个首字母的第一个汉字（按拼音排序），与 LETTERS 一一对应；没有以 I、U、V 开头的拼音
     */
    private static final String BOUNDARIES = "阿八嚓咑妸发旮哈讥咔垃呣拏噢妑七呥仨他穵夕丫帀";
    /**
     * LETTERS must stay the same length as BOUNDARIES, because firstLetter uses a boundary's index
     * to pick its letter.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * 多音字在品牌名里的读法，例如长安、长城读 chang 而不是 zhang
     */
    private static final String POLYPHONE_CHARS = "长";
    /**
     * POLYPHONE_LETTERS matches POLYPHONE_CHARS by position: a character added to one needs its
     * letter at the same index in the other.
     */
    private static final String POLYPHONE_LETTERS = "C";

    private static HanziToPinyin instance;

    /**
     * Holds whichever collator the constructor picks; compare is the only call ever made on it.
     */
    private final Comparator<Object> collator;

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        /**
         * LATIN, PINYIN or UNKNOWN
         */
        public int type;
        /**
         * 原文字
         */
        public String source;
        /**
         * PINYIN: 首字母（大写）；其他类型：与 source 相同
         */
        public String target;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    @SuppressWarnings("unchecked")
    private HanziToPinyin() {
        // Android's ICU collator (API 24+) orders every common han character by pinyin; the older
        // java.text collator is used below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            collator = (Comparator<Object>) (Comparator<?>) android.icu.text.Collator.getInstance(Locale.CHINA);
        } else {
            collator = (Comparator<Object>) (Comparator<?>) java.text.Collator.getInstance(Locale.CHINA);
        }
    }

    /**
     * Lazy creation under the lock, so a single collator is built and shared by every caller.
     */
    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    /**
     * 把文字切成 token：连续的字母数字为一个 LATIN token，每个汉字为一个 PINYIN token，
     * 空白跳过，其他字符各为一个 UNKNOWN token。
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only ASCII letters and digits join a LATIN run. Full-width or accented letters go on
            // to the han check and become UNKNOWN tokens.
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            // Any other character first closes the current Latin run. So "BMW 宝马" gives a LATIN
            // token "BMW" and then two PINYIN tokens, while "X5" stays one LATIN token.
            addLatin(tokens, latin);
            if (Character.isWhitespace(c)) {
                continue;
            }
            String source = String.valueOf(c);
            // A han character that sorts before every boundary, and also before 啊, gets null from
            // firstLetter and becomes an UNKNOWN token.
            String letter = isHan(c) ? firstLetter(c) : null;
            if (letter != null) {
                tokens.add(new Token(Token.PINYIN, source, letter));
            } else {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        addLatin(tokens, latin);
        return tokens;
    }

    private static void addLatin(ArrayList<Token> tokens, StringBuilder latin) {
        if (latin.length() > 0) {
            String text = latin.toString();
            tokens.add(new Token(Token.LATIN, text, text));
            // setLength(0) empties the buffer so it can collect the next run.
            latin.setLength(0);
        }
    }

    private static boolean isHan(char c) {
        // CJK Unified Ideographs and Extension A
        return (c >= '\u4e00' && c <= '\u9fff') || (c >= '\u3400' && c <= '\u4dbf');
    }

    /**
     * 汉字的拼音首字母；排在第一个边界字之前时返回 null
     */
    private String firstLetter(char c) {
        // The table is checked before the collator, which orders a character by one reading only.
        int polyphone = POLYPHONE_CHARS.indexOf(c);
        if (polyphone >= 0) {
            return String.valueOf(POLYPHONE_LETTERS.charAt(polyphone));
        }
        String source = String.valueOf(c);
        // Scans from the last boundary down, and the first boundary the character does not sort
        // before decides the letter. A character at or after 八 but before 嚓 stops at index 1 and
        // gets B.
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (collator.compare(source, String.valueOf(BOUNDARIES.charAt(i))) >= 0) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        // Characters read "a" (such as 啊) sort just before 阿.
        return collator.compare(source, "啊") >= 0 ? "A" : null;
    }
}
