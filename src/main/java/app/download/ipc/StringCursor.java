package app.download.ipc;

import org.jsoup.helper.StringUtil;
import org.jsoup.helper.Validate;

/**
 * A character reader that supports matching on strings,
 * and can consume input into StringBuilders.
 *
 */
public class StringCursor {

    private static final char ESCAPE_CHAR = '\\';
    private String input;
    private int pos = 0;

    public StringCursor(String input) {
        Validate.notNull(input);
        this.input = input;
    }

    /**
     * Check if the tank is empty.
     * @return true if all input has been consumed.
     */
    public boolean isEmpty() {
        return remaining() == 0;
    }

    private int remaining() {
        return input.length() - pos;
    }

    /**
     * Get the char at the current position.
     * @return char
     */
    public char peek() {
        return isEmpty() ? '\0' : input.charAt(pos);
    }

    /**
     * Prepends a character to the remaining input
     * @param in Character
     */
    public void prependChar(Character in) {
        prepend(in.toString());
    }

    public void prepend(String in) {
        input = in + input.substring(pos);
        pos = 0;
    }

    /**
     * Check if the char sequence is on at the current position, case insensitive
     * @param seq search string.
     * @return true if the sequence remains.
     */
    public boolean startsWithIgnoreCase(String seq) {
        return input.regionMatches(true, pos, seq, 0, seq.length());
    }

    public boolean startsWith(String seq) {
        return input.startsWith(seq, pos);
    }

    public boolean startsWithAny(String... seq) {
        for (String s : seq) {
            if (startsWithIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesAnyChar(char... characters){
        if (isEmpty())
            return false;
        for (char ch: characters) {
            if (input.charAt(pos) == ch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if the current value is the beginning of a tag ('<' followed by a letter)
     */
    public boolean isTagStart(){
        return remaining() >= 2 && input.charAt(pos) == '<' && Character.isLetter(input.charAt(pos+1));
    }


    /**
     * Tries to consume a string.
     * @param seq string to match to head of remaining value.
     * @return true if the sequence was consumed from the head.
     */
    public boolean acceptString(String seq) {
        boolean found = startsWithIgnoreCase(seq);
        if (found) {
            pos += seq.length();
            return true;
        }
        return false;
    }

    public boolean isWhitespace(){
        return !isEmpty() && StringUtil.isWhitespace(input.charAt(pos));
    }

    public boolean isWordChar(){
        return !isEmpty() && Character.isLetterOrDigit(input.charAt(pos));
    }

    public void skipChar(){
        if (!isEmpty())
            ++pos;
    }

    /**
     * Consume one character.
     * @return char
     */
    public char consume() {
        char c = input.charAt(pos);
        pos++;
        return c;

    }

    /**
     * Consume the specified string
     * @param seq string to consume from the head of the remaining value. case insensitive.
     */
    public void consume(String seq) {
        if (!startsWithIgnoreCase(seq)) {
            throw new IllegalStateException(StringCrypto.decryptString(""));
        }
        int len = seq.length();
        if (len > remaining())
            throw new IllegalStateException(StringCrypto.decryptString(""));

        pos += len;
    }

    /**
     * Consumes to the first sequence match
     * @param seq to match up to, and not include in the output
     * @return Consumed string
     */
    public String consumeTo(String seq) {
        int offset = input.indexOf(seq, pos);
        if (offset != -1) {
            String consumed = input.substring(pos, offset);
            pos += consumed.length();
            return consumed;
        } else {
            return consumeRest();
        }
    }

    public String consumeUntilChar(String seq)
    {
        int start = pos;
        boolean ignore = seq.substring(0, 1).toLowerCase().equals(seq.substring(0, 1).toUpperCase());

        while (!isEmpty() && !startsWithIgnoreCase(seq))
        {
            if (ignore == false)
            {
                pos++;
            }
            else
            {
                int offset = input.indexOf(seq.substring(0, 1), this.pos) - this.pos;
                if (offset == 0)
                {
                    this.pos++;
                }
                else if (offset < 0)
                {
                    this.pos = input.length();
                }
                else
                {
                    this.pos += offset;
                }
            }
        }

        return input.substring(start, pos);
    }

    public String consumeUntilAny(String... seq) {
        int start = pos;
        while (!isEmpty() && !startsWithAny(seq)) {
            pos++;
        }
        return input.substring(start, pos);
    }

    public String consumeToAndSkip(String seq) {
        String data = consumeTo(seq);
        acceptString(seq);
        return data;
    }

    public String consumeUntilAndSkip(String seq)
    {
        String data = consumeUntilChar(seq);
        acceptString(seq);
        return data;
    }

    public String consumeBalanced(char open, char close)
    {
        String data = "";
        int start = -1;
        int end = -1;
        boolean quotesSingle = false;
        boolean quotesDouble = false;
        char prev = '\0';
        Character ch;
        int remaining = 0;

        while (!isEmpty())
        {
            ch = consume();

            if (prev == '\0' || prev != ESCAPE_CHAR)
            {
                if (ch.equals('\'') && ch != open && !quotesDouble)
                {
                    quotesSingle = (quotesSingle) ? false : true;
                }
                else if (ch.equals('"') && ch != open && !quotesSingle)
                {
                    quotesDouble = (quotesDouble) ? false : true;
                }

                // inside quotes neither depth, end nor prev are updated
                if (quotesSingle || quotesDouble)
                {
                    if (remaining <= 0) { break; }
                    continue;
                }

                if (ch.equals(open))
                {
                    remaining++;
                    if (start == -1)
                    {
                        start = this.pos;
                    }
                }
                else if (ch.equals(close))
                {
                    remaining--;
                }
            }

            if (remaining > 0 && prev != '\0')
            {
                end = this.pos;
            }
            prev = ch;

            if (remaining <= 0) { break; }
        }

        if (end >= 0)
        {
            data = input.substring(start, end);
        }

        if (remaining > 0)
        {
            Validate.fail(StringCrypto.decryptString("") + data + StringCrypto.decryptString(""));
        }

        return data;
    }

    public static String unescape(String string) {
        StringBuilder sb = StringUtil.stringBuilder();
        Character prev = '\0';
        for (Character c : string.toCharArray()) {
            if (c == ESCAPE_CHAR)
            {
                if (prev != '\0' && prev ==ESCAPE_CHAR)
                {
                    sb.append(c);
                }
            }
            else
            {
                sb.append(c);
            }
            prev = c;
        }

        return sb.toString();
    }

    public boolean skipWhitespace() {
        boolean skipped = false;
        while (isWhitespace()){
            pos++;
            skipped = true;
        }
        return skipped;
    }

    public String consumeWordChars(){
        int start = pos;
        while(isWordChar()){
            pos++;
        }
        return input.substring(start, pos);
    }

    public String consumeIdentifier(){
        int start = pos;
        while(!isEmpty() && (isWordChar() || matchesAnyChar()))
            pos++;
        return input.substring(start, pos);
    }

    public String consumeWordOrSymbols(){
        int start = pos;
        while(!isEmpty() && (isWordChar() || startsWithAny(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")))){
            pos++;
        }
        return input.substring(start, pos);
    }

    /**
     * Consumes and returns a sequence of characters that is valid as an identifier.
     * @return sequence of identifier chars
     */
    public String consumeIdentifierChars(){
        int start = pos;
        while (!isEmpty() && (isWordChar() || matchesAnyChar()))
            pos++;
        return input.substring(start, pos);
    }

    /**
     * Consumes and returns a sequence of characters that is likely to be an HTML element name
     * @return sequence of word chars
     */
    public String consumeWordLike() {
        int start = pos;
        while (!isEmpty() && (isWordChar() || matchesAnyChar()))
            pos++;
        return input.substring(start, pos);
    }

    public String consumeRest(){
        final String source = input.substring(pos, input.length());
        pos = input.length();
        return source;
    }

    @Override
    public String toString() {
        return input.substring(pos);
    }
}
