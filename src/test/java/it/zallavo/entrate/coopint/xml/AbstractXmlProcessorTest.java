/*
 * Checks duplicate DocRefId detection on an in-memory XML message. Paths are built from element
 * names without the namespace, and each step carries a 1-based index among siblings of the same
 * name.
 */
package it.zallavo.entrate.coopint.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AbstractXmlProcessorTest {

	/**
	 * There are three Rep elements, and the first and third share IT1, so IT1 is the only
	 * duplicate.
	 */
	private static final byte[] XML = ("<Msg xmlns='urn:x'><Body>"
			+ "<Rep><DocSpec><DocRefId>IT1</DocRefId></DocSpec></Rep>"
			+ "<Rep><DocSpec><DocRefId>IT2</DocRefId></DocSpec></Rep>"
			+ "<Rep><DocSpec><DocRefId>IT1</DocRefId></DocSpec></Rep>"
			+ "</Body></Msg>").getBytes(StandardCharsets.UTF_8);

	@Test
	void reportsDuplicateDocRefIdsWithTheirPath() throws Exception {
		assertEquals(Set.of("IT1"), AbstractXmlProcessor.verificaDocRefIdDuplicati(XML));
		Set<AbstractXmlProcessor.NodeIdAndPath> dup = AbstractXmlProcessor.verificaDuplicati(XML, "DocRefId");
		assertEquals(1, dup.size());
		AbstractXmlProcessor.NodeIdAndPath n = dup.iterator().next();
		assertEquals("IT1", n.getId());
		// Only the later occurrence is reported, which is why the path points at Rep[3] and not at
		// Rep[1].
		assertTrue(n.getPath().equals("/Msg[1]/Body[1]/Rep[3]/DocSpec[1]/DocRefId[1]"), n.getPath());
	}
}
