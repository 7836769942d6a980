package it.zallavo.entrate.coopint.xml.utils;

import java.io.IOException;
import java.io.Writer;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;

/**
 * Scrittura del testo che mantiene i riferimenti a entita' gia' presenti (es. "&amp;" resta
 * tale): si sostituiscono solo '<', '>', gli '&' che non aprono un riferimento e, negli
 * attributi, le virgolette.
 */
public class MaintainEscapedCharacters implements CharacterEscapeHandler {

	/**
	 * Only the range from start to start + length is read; a reference cut off by the end of that
	 * range is not recognised.
	 */
	@Override
	public void escape(char[] ch, int start, int length, boolean isAttVal, Writer out) throws IOException {
		for (int i = start; i < start + length; i++) {
			char c = ch[i];
			if (c == '<') {
				out.write("&lt;");
			} else if (c == '>') {
				out.write("&gt;");
			} else if (c == '&' && !apreRiferimento(ch, i, start + length)) {
				out.write("&amp;");
			} else if (c == '"' && isAttVal) {
				out.write("&quot;");
			} else {
				out.write(c);
			}
		}
	}

	/**
	 * True only if at least one letter, digit or '#' follows the '&' and a ';' closes them inside
	 * the range. "&amp;" and "&#38;" qualify; "&;" and "& x" do not. Character.isLetterOrDigit
	 * also accepts non-ASCII letters.
	 */
	private static boolean apreRiferimento(char[] ch, int i, int fine) {
		int j = i + 1;
		while (j < fine && (Character.isLetterOrDigit(ch[j]) || ch[j] == '#')) {
			j++;
		}
		return j > i + 1 && j < fine && ch[j] == ';';
	}
}
