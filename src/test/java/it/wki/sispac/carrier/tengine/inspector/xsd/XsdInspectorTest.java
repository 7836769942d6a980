/*
 * Runs XsdInspector over the BILANCIO model and checks the list of field specs it fills. The root
 * element must come first, and the CFAzienda child must appear as a dotted path.
 */
package it.wki.sispac.carrier.tengine.inspector.xsd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.tengine.properties.TProperties;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * InspectXsd's job: the field specs of the BILANCIO model, root first.
 */
class XsdInspectorTest {

	@Test
	void listsBilancioFields() throws Exception {
		List<FieldSpec> result = new ArrayList<FieldSpec>();
		new XsdInspector().parseDom(new TProperties("BILANCIO"), result);
		// A FieldSpec prints as its path, a semicolon and a letter; the root prints as Bilancio;S.
		assertEquals("Bilancio;S", result.get(0).toString());
		assertTrue(result.stream().anyMatch(f -> f.toString().equals("Bilancio.CFAzienda;S")), result.toString());
	}
}
