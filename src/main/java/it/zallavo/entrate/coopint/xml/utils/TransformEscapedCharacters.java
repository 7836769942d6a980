/*
 * Escapes all five XML special characters in both text and attribute values, including ones that
 * already belong to an entity reference.
 */
package it.zallavo.entrate.coopint.xml.utils;

import java.io.IOException;
import java.io.Writer;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;

/**
 * Scrittura del testo che trasforma in riferimenti a entita' tutti i caratteri speciali XML
 * (& < > " ').
 */
public class TransformEscapedCharacters implements CharacterEscapeHandler {

	@Override
	public void escape(char[] ch, int start, int length, boolean isAttVal, Writer out) throws IOException {
		for (int i = start; i < start + length; i++) {
			// Unlike MaintainEscapedCharacters, an existing reference is escaped again, so "&amp;"
			// becomes "&amp;amp;"; isAttVal is ignored, so quotes are escaped in text too.
			switch (ch[i]) {
			case '&': out.write("&amp;"); break;
			case '<': out.write("&lt;"); break;
			case '>': out.write("&gt;"); break;
			case '"': out.write("&quot;"); break;
			case '\'': out.write("&apos;"); break;
			default: out.write(ch[i]);
			}
		}
	}
}
