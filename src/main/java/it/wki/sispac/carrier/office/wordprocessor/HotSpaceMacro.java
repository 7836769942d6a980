package it.wki.sispac.carrier.office.wordprocessor;

import java.util.ArrayList;
import java.util.List;

import org.odftoolkit.odfdom.dom.element.text.TextParagraphElementBase;
import org.odftoolkit.simple.common.navigation.TextSelection;
import org.odftoolkit.simple.text.Paragraph;

/**
 * Dopo la stampa unione toglie dai paragrafi in cui si sono sostituiti dei campi gli spazi
 * rimasti doppi (campi vuoti tra due parole) e quelli in testa e in coda.
 */
public final class HotSpaceMacro {

	private static HotSpaceMacro instance = null;

	/**
	 * Selections are collected during the merge and emptied by process, so each one is cleaned
	 * only once.
	 */
	private final List<TextSelection> selections = new ArrayList<TextSelection>();

	private HotSpaceMacro() {
	}

	public static HotSpaceMacro getInstance() {
		if (instance == null) {
			instance = new HotSpaceMacro();
		}
		return instance;
	}

	public void addSelection(TextSelection selection) {
		selections.add(selection);
	}

	public void process() {
		for (TextSelection selection : selections) {
			// Only selections inside a paragraph element are cleaned. Any other container is left
			// untouched.
			if (!(selection.getContainerElement() instanceof TextParagraphElementBase)) {
				continue;
			}
			Paragraph par = Paragraph.getInstanceof((TextParagraphElementBase) selection.getContainerElement());
			String text = par.getTextContent();
			// For example, " Mario  Rossi " becomes "Mario Rossi". Only runs of plain spaces are
			// collapsed; tabs and line breaks stay. A paragraph is rewritten only when the text
			// actually changed.
			String cleaned = text.replaceAll(" {2,}", " ").trim();
			if (!cleaned.equals(text)) {
				par.setTextContent(cleaned);
			}
		}
		selections.clear();
	}
}
