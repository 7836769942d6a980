/*
 * Validates the state-aid rows of a declaration section and cross-checks them against other
 * sections of the same document, reporting each breach through DIA with an error code and the
 * offending field. Field codes are built by joining the section, a three-character row, a
 * three-character column and an eight-character module, as in the literal IS00200200000001.
 * liquidaComponente and both verificaCongruenza methods first rebuild tabAiuti through
 * riempiTabellaCodiciAiuto. That call groups this row's modules by aid code and totals column 026,
 * and each method then walks the resulting codes. The fixed tables filled by initAiuti, which the
 * constructor runs, tie region codes to aid codes and aid codes to accepted rate codes.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIS;

import it.zallavo.entrate.dic.common.v5.OrderedHashtable;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Date;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiutiDiStatoIRA extends Sezione {

	/**
	 * Region code, as read from column 001 of IR rows, to the aid codes admissible for that
	 * region; the keys run from 1 to 21 and every list ends with the shared codes 351 to 355 and
	 * 999.
	 */
	HashMap <Integer, Integer[]> codiciAiuto = new HashMap <Integer, Integer[]>();
	/**
	 * Aid code to the rate codes it accepts; an empty array means the aid has no rate constraint,
	 * which is why the checks test length or size before comparing. Its key set also serves as the
	 * list of known aid codes, so liquidaComponente reports 4840 for any aid in the table that has
	 * no entry here.
	 */
	HashMap <Integer, String[]> codiciAliquote = new HashMap <Integer, String[]>();

	Integer[] listaAiuti;
	/**
	 * Severity passed to DIA for the value-range errors 4837 and 4838, while the other checks use
	 * the fixed blocking level from d.getInf().
	 */
	int rc;
	/**
	 * Row part of every field code this class builds from quadro, set once by the constructor from
	 * nRiga.
	 */
	String riga;
	/**
	 * Per-aid aggregate of this row's modules, rebuilt by each entry point before use, so its
	 * content reflects the document at the time of the last call.
	 */
	TabellaAiuti tabAiuti;
	
	/**
	 * Running data for one aid code: the row and module where it first appears, whether it appears
	 * in a single module, and the sum of column 026 over every module that carries it.
	 */
	protected class Aiuto {
		
		boolean esisteUnSoloModulo;
		long totale;
		String primaRigaAiuto;
		String primoModuloAiuto;
		
		/**
		 * @return the esisteUnSoloModulo
		 */
		protected boolean getEsisteUnSoloModulo() {
			return esisteUnSoloModulo;
		}
		
	}
	
	/**
	 * Table of aid code to Aiuto, filled by riempiTabellaCodiciAiuto; the validation loops walk
	 * its keys() enumeration.
	 */
	class TabellaAiuti extends OrderedHashtable<Integer, Aiuto> {

		/**
		 * Looks the code up through the outer tabAiuti field and answers false when the code has
		 * no entry, so an unknown code and a code spread over several modules give the same
		 * result.
		 */
		boolean getEsisteUnSoloModulo(int codiceAiuto) {
			
			Aiuto currAiuto = tabAiuti.get(codiceAiuto);
			
			if (currAiuto != null)
				return currAiuto.esisteUnSoloModulo;
			else 
				return false;
			
		}
		
	}
	
	
	/**
	 * The constructor calls this; the maps are plain HashMaps, so a second call only overwrites
	 * the same keys with equal arrays.
	 */
	public void initAiuti() {
		
		codiciAiuto.put(1, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(2, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(3, new Integer[]{341, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(4, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(5, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(6, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(7, new Integer[]{201, 202, 203, 204, 205, 206, 207, 208, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(8, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(9, new Integer[]{211, 212, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(10, new Integer[]{221, 222, 357, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(11, new Integer[]{231, 232, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(12, new Integer[]{251, 252, 253, 254, 255, 256, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(13, new Integer[]{261, 262, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(14, new Integer[]{351, 352, 353, 354, 355, 999});
		codiciAiuto.put(15, new Integer[]{271, 272, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(16, new Integer[]{281, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(17, new Integer[]{291, 292, 293, 294, 295, 296, 297, 298, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(18, new Integer[]{331, 332, 333, 334, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(19, new Integer[]{301, 302, 303, 304, 305, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(20, new Integer[]{311, 312, 313, 314, 315, 351, 352, 353, 354, 355, 999});
		codiciAiuto.put(21, new Integer[]{321, 322, 323, 324, 325, 326, 327, 351, 352, 353, 354, 355, 999});
		
		codiciAliquote.put(201, new String[]{"A1"});
		codiciAliquote.put(202, new String[]{"A2"});
		codiciAliquote.put(203, new String[]{"A4", "IC4", "BA4", "AS4"});
		codiciAliquote.put(204, new String[]{"A5", "IC5", "BA5", "AS5"});
		codiciAliquote.put(205, new String[]{"A6"});
		codiciAliquote.put(206, new String[]{"A7", "IC2", "BA2", "AS2"});
		codiciAliquote.put(207, new String[]{"A8", "IC3", "BA3", "AS3"});
		codiciAliquote.put(208, new String[]{"A9"});
		
		codiciAliquote.put(211, new String[]{"E1"});
		codiciAliquote.put(212, new String[]{"E2"});
		
		codiciAliquote.put(221, new String[]{"E3"});
		codiciAliquote.put(222, new String[]{"E4"});
						
				
		codiciAliquote.put(231, new String[]{"SM1"});
		codiciAliquote.put(232, new String[]{"SM2"});
		codiciAliquote.put(233, new String[]{"SM3"});
		codiciAliquote.put(234, new String[]{"SM4"});
		codiciAliquote.put(235, new String[]{"SM5"});
		codiciAliquote.put(236, new String[]{"A1"});
		codiciAliquote.put(237, new String[]{"A2"});
		codiciAliquote.put(238, new String[]{"A3"});
		codiciAliquote.put(239, new String[]{"A4.1"});
		codiciAliquote.put(240, new String[]{"A4.2.1"});
		codiciAliquote.put(241, new String[]{"A4.2.2"});
		codiciAliquote.put(242, new String[]{"A4.2.3"});
		codiciAliquote.put(243, new String[]{"A5"});
		codiciAliquote.put(244, new String[]{"E1"});
		codiciAliquote.put(245, new String[]{"IC1"});

		codiciAliquote.put(251, new String[]{"A1"});
		codiciAliquote.put(252, new String[]{"A2"});
		codiciAliquote.put(253, new String[]{"A3"});
		codiciAliquote.put(254, new String[]{"A4"});
		codiciAliquote.put(255, new String[]{"A5"});
		codiciAliquote.put(256, new String[]{"E2"});
		
		codiciAliquote.put(261, new String[]{"A2"});
		codiciAliquote.put(262, new String[]{"A3"});
		
		codiciAliquote.put(271, new String[]{"E1"});
		codiciAliquote.put(272, new String[]{"E2"});
		
		codiciAliquote.put(281, new String[]{"E2"});
		
		codiciAliquote.put(291, new String[]{"A1"});
		codiciAliquote.put(292, new String[]{"A2"});
		codiciAliquote.put(293, new String[]{"A3", "IC1"});
		codiciAliquote.put(294, new String[]{"A7"});
		codiciAliquote.put(295, new String[]{"A9", "IC6"});
		codiciAliquote.put(296, new String[]{"A11"});
		// Codes 297 and 298 have no rate list here; verificaCongruenzaDaCodiciAiuto instead checks
		// them against column 004 of IS rows 43 to 45, expecting the values 1 and 2 respectively.
		codiciAliquote.put(297, new String[]{});
		codiciAliquote.put(298, new String[]{});

		codiciAliquote.put(301, new String[]{"A1"});
		codiciAliquote.put(302, new String[]{"A2"});
		codiciAliquote.put(303, new String[]{"A3"});
		codiciAliquote.put(304, new String[]{"A4", "A5"});
		codiciAliquote.put(305, new String[]{"E1"});
		
		codiciAliquote.put(311, new String[]{"A1"});
		codiciAliquote.put(312, new String[]{"A2"});
		codiciAliquote.put(313, new String[]{"A8"});
		codiciAliquote.put(314, new String[]{"A9"});
		codiciAliquote.put(315, new String[]{"E2"});
		
		codiciAliquote.put(321, new String[]{"A1", "IC1"});
		codiciAliquote.put(322, new String[]{"A2", "IC1"});
		codiciAliquote.put(323, new String[]{"A3"});
		codiciAliquote.put(324, new String[]{"A4"});
		codiciAliquote.put(325, new String[]{"A5"});
		codiciAliquote.put(326, new String[]{"E1"});
		codiciAliquote.put(327, new String[]{"E2"});
		
		codiciAliquote.put(331, new String[]{"A17"});
		codiciAliquote.put(332, new String[]{"A18"});
		codiciAliquote.put(333, new String[]{"E1"});
		// Code 334 is also matched in verificaCongruenzaDaCodiciAiuto against column 003 of IS
		// rows 43 to 45, where the value 2 is required.
		codiciAliquote.put(334, new String[]{"2"});
	
		codiciAliquote.put(341, new String[]{"E2"});

		// The shared codes 351 to 357 and 999 carry empty lists, so no IR rate is ever compared
		// with them; their presence is instead tied to IQ, IP, IC, IE, IK and IS data in the
		// verificaCongruenza methods.
		codiciAliquote.put(351, new String[]{});
		codiciAliquote.put(352, new String[]{});
		codiciAliquote.put(353, new String[]{});
		codiciAliquote.put(354, new String[]{});
		codiciAliquote.put(355, new String[]{});
		codiciAliquote.put(357, new String[]{});
		
		codiciAliquote.put(999, new String[]{});								
}
	
	/**
	 * Stores the row and severity and fills the lookup tables; the superclass receives the section
	 * string and the raw row number.
	 */
	public AiutiDiStatoIRA(Trace trace, ContenutoDocumento doc, int rc, int nRiga) {
		super(trace, doc, "IS", nRiga);
		// Formatted once here and reused as the row part of every field code the class builds.
		this.riga = Util.formNum(3, nRiga);
		this.rc = rc;
		initAiuti();
	}

	/**
	 * Validates each module of the row column by column, then writes column 014 in a second pass.
	 * The totals used by that pass come from riempiTabellaCodiciAiuto, which runs before both
	 * passes.
	 */
	@Override
	protected void liquidaComponente() {
		
		String codice;
		// Rebuilt here so that totals and first-module markers reflect the current document; the
		// second loop dereferences the entry for every existing module's aid code, and this fill
		// creates one for each under the same existence test.
		tabAiuti = new TabellaAiuti();
		this.riempiTabellaCodiciAiuto();
		Enumeration<Integer> listaCodiciAiuto = tabAiuti.keys();
		// Local list of known aid codes that hides the field of the same name; an aid in the table
		// that is missing from codiciAliquote raises 4840 once per distinct code, not once per
		// module.
		List<Integer> listaAiuti = new ArrayList<Integer>(codiciAliquote.keySet()); 
		while (listaCodiciAiuto.hasMoreElements()) {
			int codiceAiutoTab = listaCodiciAiuto.nextElement();
			if (!listaAiuti.contains(codiceAiutoTab))
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "4840", (quadro + riga + "001"), Util.format(codiceAiutoTab));
		}
		
		// Modules run from 1 to the section's maximum, and only those where this row exists are
		// checked; module 1 has extra mandatory columns, 009 and 010, that later modules may omit.
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			  
			// codiceAiuto and tipoNorma are read once per module and drive the column rules below.
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				int codiceAiuto = I(quadro + riga + "001" + modulo);
				int tipoNorma = I(quadro + riga + "002" + modulo);
				codice = quadro + riga + "001" + modulo;
				if (!doc.esisteCampo(codice))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// Only the generic code 999 may fill columns 002 to 008; for any other code each
				// present field among them raises 4834 with its value, while for 999 the else
				// branch applies its own presence rules.
				if (codiceAiuto != 999) {
					for (int c=2; c<=8; c++) {
						codice = quadro + riga + Util.formNum(3,c) + modulo;
						if (doc.esisteCampo(codice))
							this.DIA(d.getInf().BLOCCANTE_NO_BP, "4834", codice, S(codice));
					}
				} else {
					
					codice = quadro + riga + "002" + modulo;
					if (!doc.esisteCampo(codice))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "003" + modulo;
					codice = quadro + riga + "004" + modulo;
					if (!doc.esisteCampo(codice))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "005" + modulo;
					// Column 005 is mandatory only for norm types 1, 2, 3, 4 and 6; for example,
					// tipoNorma 5 with 005 empty passes, while tipoNorma 3 raises 4835.
					if ((tipoNorma == 1||tipoNorma == 2||tipoNorma == 3||tipoNorma == 4||tipoNorma == 6)&&
						!doc.esisteCampo(codice))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "4835", codice, "");
					codice = quadro + riga + "006" + modulo;
					// Column 006 is mandatory for every norm type except 9.
					if (tipoNorma != 9 && !doc.esisteCampo(codice))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "4836", codice, "");
					// 008 requires 007, and the error is raised on column 007, the field that is
					// missing.
					codice = quadro + riga + "008" + modulo;
					if (doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "007" + modulo))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1017", quadro + riga + "007" + modulo, "");
				} 
				// Column 009 is required only on the first module, but when present on any module
				// its value is validated against the list that field B19 selects.
				codice = quadro + riga + "009" + modulo;
				if (!doc.esisteCampo(codice)&& indmodulo == 1)
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				if (doc.esisteCampo(codice)) { 
					
					// B19 values 1 to 4 each select a different list of accepted codes, and any
					// other B19 value skips the check; these errors use the severity rc from the
					// constructor.
					if (L("B19") == 1 && !isCampoUgualeAUnoDeiValori(codice, new String[]{"AF", "PA", "CE", "IF", "DI", "PF"}))
						DIA(rc, "4837", codice, "");					
					if (L("B19") == 2 && !isCampoUgualeAUnoDeiValori(codice, new String[]{"AF", "AC", "PA", "AI", "RC", "GE", "CN", "AE", "AN", "SF", "AS", "SN", "SI", "SE", "SV"}))
						DIA(rc, "4837", codice, "");					
					if (L("B19") == 3 && !isCampoUgualeAUnoDeiValori(codice, new String[]{"AF", "PA", "AT", "AM", "AP", "AR", "AZ", "LL", "AL", "CO", "CC", "CZ", "CF", "CR", "CM", "CS", "RC", "OO", "EN", "ES", "ED", "EE", "ER", "EI", "EM", "EL", "FO", "FI", "IC", "ID", "MA", "PC", "PS", "AU", "SR", "RR", "SU", "RS", "SA", "CN", "SL", "OS", "SO", "SC", "CI", "CL", "OC", "SG", "SS", "SM", "SD", "SZ", "SP", "SV", "ST", "AA", "EC", "EP"}))
						DIA(rc, "4837", codice, "");					
					if (L("B19") == 4 && !isCampoUgualeAUnoDeiValori(codice, new String[]{"AF", "AC", "AI", "PA", "AT", "AM", "AP", "AR", "AZ", "LL", "AL", "CE", "CO", "CC", "CZ", "CR", "CM", "CS", "RC", "EN", "ES", "ED", "EE", "ER", "EI", "EM", "EL", "FO", "FI", "IR", "ST"}))
						DIA(rc, "4837", codice, "");					
				}
				codice = quadro + riga + "010" + modulo;
				if (!doc.esisteCampo(codice)&& indmodulo == 1)
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// Column 011 becomes mandatory when section IQ, IP or IC exists, or when IE exists
				// and the inherited check on the listed IE fields returns true; the two tests are
				// separate, so both can raise the same 1016.
				codice = quadro + riga + "011" + modulo;
				if (!doc.esisteCampo(codice)&& (doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") || doc.esisteQuadro("IC")))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				if (!doc.esisteCampo(codice) && doc.esisteQuadro("IE") &&  controllaEsistenzaDiAlmenoUnCampo("00000001", "IE011001", "IE019001", "IE027001", "IE031001", "IE037001", "IE041001", "IE045001"))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "012" + modulo;
				if (!doc.esisteCampo(codice))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); 
				codice = quadro + riga + "013" + modulo;
				// Column 013 is mandatory only when 012 equals 3; for example, 012 equal to 2 lets
				// 013 stay empty.
				if (!doc.esisteCampo(codice) && L(quadro + riga + "012" + modulo) == 3)
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// Columns 015 and 016 are handed to a separate Date section, which runs its own
				// liquida on that pair.
				Sezione sez = new Date(d, doc, quadro, quadro + riga + "015" + modulo, quadro + riga + "016" + modulo);
				sez.liquida();
				// A filled 021 makes 017 and 018 mandatory.
				if (doc.esisteCampo(quadro+riga+"021" + modulo)) {
					codice = quadro + riga + "017" + modulo;
					if (!doc.esisteCampo(codice))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "018" + modulo;
					if (!doc.esisteCampo(codice))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				// Columns 019 to 021 are all-or-nothing: one filled makes the other two mandatory.
				// When all three are empty, aid codes 51, 52 and 53 still report 021 as missing.
				if (doc.esisteCampo(quadro+riga+"019" + modulo) || doc.esisteCampo(quadro+riga+"020" + modulo) || 
					doc.esisteCampo(quadro+riga+"021" + modulo)) {
					
					for (int c=19; c<=21; c++) {
						codice = quadro + riga + Util.formNum(3,c) + modulo;
						if (!doc.esisteCampo(codice))
							this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				} else {
					codice = quadro + riga + "021" + modulo;
					if (codiceAiuto == 51 || codiceAiuto == 52 || codiceAiuto == 53) {
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				}
				
				// Column 023 must be present, and its accepted value depends on the aid code: 20
				// for 351, 353, 355 and 356, 11 or 20 for 352, and 11 for 354. The expected value
				// goes to DIA as an extra argument, except for 352, where two values are allowed;
				// other codes get no value check.
				codice = quadro + riga + "023" + modulo;
				if (!doc.esisteCampo(codice))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); 
				else {
					if ((codiceAiuto == 351 || codiceAiuto == 353 || codiceAiuto == 355 || codiceAiuto == 356) &&
						L(codice)!=20)
						this.DIA(rc, "4838", codice, S(codice), 20L);
					
					if (codiceAiuto == 352 && L(codice)!=11&&L(codice)!=20)
						this.DIA(rc, "4838", codice, S(codice), "");
					if (codiceAiuto == 354 && L(codice)!=11)
						this.DIA(rc, "4838", codice, S(codice), 11L);
				}
				// 024 may be omitted only when 023 is 20, as required for code 351.
				codice = quadro + riga + "024" + modulo;
				if (!doc.esisteCampo(codice) && L(quadro + riga + "023" + modulo) != 20)
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// Column 026 feeds the totals; when it is missing on module 1, a filled 027 raises
				// 4839 as well.
				codice = quadro + riga + "026" + modulo;
				if (!doc.esisteCampo(codice)) {
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					
					codice = quadro + riga + "027" + modulo;
					if (doc.esisteCampo(codice) && indmodulo == 1)
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "4839", codice, "");
				}
			}
		}
		
		// Column 014 of the first module that carries each aid code receives the total of 026 over
		// all modules with that code, and every other module receives 0. Example: code 352 on
		// modules 1 and 3 with 026 equal to 100 and 50 gives 150 in module 1's 014 and 0 in module
		// 3's. Code 999 gets no 014 at all.
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			
			String mod = Util.formNum(8, indmod);
			if (doc.esisteQuadroRigaModello(quadro, riga, mod)) {
				codice = quadro + riga + "014" + mod;
				int codiceAiuto = I(quadro + riga + "001" + mod);
				Aiuto currAiuto = tabAiuti.get(I(quadro + riga + "001" + mod));
				long calcolato = 0;

				// primoModuloAiuto is the module where riempiTabellaCodiciAiuto first met the
				// code; a filled 027 on that module raises 1218.
				if (currAiuto.primoModuloAiuto.equals(mod) && currAiuto.primaRigaAiuto.equals(riga)) {

					calcolato = currAiuto.totale;
					
					if (doc.esisteCampo(quadro + riga + "027" + mod)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1218", codice, "");
					}
					
				}
				// inserisciCampo and controllaUguaglianza, both inherited, receive the computed
				// value, which is 0 on every module except the first one of each code.
				if (codiceAiuto != 999) {
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				}

			}
		}

	}
	
	/**
	 * Groups the modules of this row by the aid code in column 001. The first occurrence creates
	 * the entry, records row and module, marks it single and starts the total from column 026;
	 * each later occurrence clears the single flag and adds its 026. Example: modules 1, 2 and 3
	 * with codes 352, 354 and 352 and 026 values 100, 20 and 50 give 352 a total of 150 with first
	 * module 1, and 354 a total of 20 with the single flag still true.
	 */
	private void riempiTabellaCodiciAiuto() {

		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro + riga + "001" + modulo;

				Aiuto currAiuto = tabAiuti.get(I(codice));
				if (currAiuto == null) {
					currAiuto = new Aiuto();
					currAiuto.esisteUnSoloModulo = true;
					currAiuto.primaRigaAiuto = riga;
					currAiuto.primoModuloAiuto = modulo;
					currAiuto.totale = L(quadro+riga+"026"+modulo);
				}
				else {
					currAiuto.esisteUnSoloModulo = false;
					currAiuto.totale += L(quadro+riga+"026"+modulo); 
				}
				// The put is needed for new entries; for existing ones it stores the same object
				// again.
				tabAiuti.put(I(codice), currAiuto);
			}
		}
	}
	
	/**
	 * Returns the index of the first module whose column 001 equals the given code, or -1 when
	 * none does. The string is parsed for each existing module tested, so a non-numeric argument
	 * raises NumberFormatException as soon as any row exists.
	 */
	protected int esisteCodiceAiuto(String codiceAiuto) {
		
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				if (I(quadro + riga + "001" + modulo) == Integer
						.parseInt(codiceAiuto))
					return indmodulo;
			}
		}

		return -1;
	}
	
	/**
	 * Runs the two directions of the cross-check, data towards aid codes first and aid codes
	 * towards data second; each rebuilds tabAiuti itself, so either can also be called alone.
	 */
	public void verificaCongruenzaAiutiDiStato() {
		verificaCongruenzaCodiciAiuto();
		verificaCongruenzaDaCodiciAiuto();
	}


	/* verifico la presenza di un codice aiuto e la sua corrispondenza con
	 * alcuni quadri (IQ e IP per il 351, IS002 per il 354, ...)
	 * Idem per i dati presenti in altri quadri e la presenza del relativo codice aiuto.
	 */
	
	public void verificaCongruenzaCodiciAiuto() {
		
		tabAiuti = new TabellaAiuti();
		this.riempiTabellaCodiciAiuto();
		// Consumed only by the loop at the end of the method; the IR checks above use their own
		// fresh enumerations.
		Enumeration<Integer> listaCodiciAiuto = tabAiuti.keys();
		new HashMap<>();
		
		//------------------------------------------------------------------
		
		//verifica che ogni regione e aliquota in IR abbia una sua corrispondenza
		//con un codice aiuto nel quadro IS
		
		//------------------------------------------------------------------

		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IR"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);			
			// Only IR rows 1 to 8 are checked here; rows 32 to 40 feed only
			// verificaCongruenzaDaCodiciAiuto.
			for (int rig=1; rig<=8; rig++) {
				String r = Util.formNum(3, rig);				
				if (doc.esisteQuadroRigaModello("IR",r,mod)) {					
					int codReg = I("IR"+r+"001"+mod);
					String aliq = S("IR"+r+"006"+mod);
					boolean checkRispondenza = true;
					boolean checkAiuto = false;
					boolean checkCrediti = false;
					boolean checkCreditiAiuto = false;
					boolean checkDetrazioni = false;
					boolean checkDetrazioniAiuto = false;
					// Rates in this list are exempt: they clear checkRispondenza and leave the
					// credit and deduction flags false, so such a row raises none of 4854, 4856 or
					// 4857.
					if (!isCampoUgualeAUnoDeiValori("IR"+r+"006"+mod,
							new String[]{"A10", "AP", "AS", "BA", "IC", "M1", "M2", "M3", "MG", "OR", "XX", "0"})) {
						// The region code must be a key of codiciAiuto for the lookup to yield an
						// array.
						List<Integer> list = Arrays.asList(codiciAiuto.get(codReg));
						boolean checkAliqRegione = false;
						// l'aliquota deve appartenere ad almeno uno dei codici aiuto della regione
						for (Integer cod : list) {
							for (String a : Arrays.asList(codiciAliquote.get(cod))) {
								if (a.equals(aliq))
									checkAliqRegione = true;
							}
						}
						// A rate that none of the region's aid codes accepts clears
						// checkRispondenza, so the region then needs no aid code in IS. For
						// example, region 9 with rate E1 matches code 211 and keeps the
						// requirement, while regions whose codes all have empty rate lists, such
						// as region 1, never raise 4854.
						if (!checkAliqRegione)
							checkRispondenza = false;
						
						Enumeration<Integer> codiciAiutoTab = tabAiuti.keys();
						while (codiciAiutoTab.hasMoreElements()) {
							int codiceAiutoTab = codiciAiutoTab.nextElement();
							List<String> listAli = Arrays.asList(codiciAliquote.getOrDefault(codiceAiutoTab, new String[]{}));
							// Only aid codes listed for the region count; each such code whose
							// rate list is non-empty and lacks the IR rate raises 4855 on the rate
							// field, once per code.
							if (list.contains(codiceAiutoTab)) {
								checkAiuto = true;
								if (listAli.size() > 0 && !listAli.contains(aliq))
									DIA(d.getInf().BLOCCANTE_NO_BP, "4855", "IR"+r+"006"+mod, "aliquota " + aliq);
								// Region 17: if any IS row 43 to 45, in any module, belongs to
								// region 17 with column 004 equal to 1, a credit is declared, and
								// code 297 or 298 must be among the region's codes in the table,
								// else 4856. The scan repeats for each matching aid code.
								if (codReg == 17) {
									new HashMap<>();
									for (int indmod = 1; indmod <= doc.getMaxModulo("IS"); indmod++) {
										String modIs = Util.formNum(8, indmod);
										for (int rigIs = 43; rigIs <= 45; rigIs++) {
											String ri = Util.formNum(3, rigIs);
											if (doc.esisteQuadroRigaModello("IS", ri, modIs)) {
												int codRegIs = I("IS"+ri+"001"+modIs);
												String credImpIs = S("IS"+ri+"004"+modIs);
												if (codRegIs == codReg && credImpIs.equals("1")) {
													checkCrediti = true;
													if (codiceAiutoTab == 297 || codiceAiutoTab == 298)
														checkCreditiAiuto = true;
												}
											}
										}
									}
								}
								// Region 18 applies the same rule with column 003 equal to 2 and
								// code 334, else 4857.
								if (codReg == 18) {
									new HashMap<>();
									for (int indmod = 1; indmod <= doc.getMaxModulo("IS"); indmod++) {
										String modIs = Util.formNum(8, indmod);
										for (int rigIs = 43; rigIs <= 45; rigIs++) {
											String ri = Util.formNum(3, rigIs);
											if (doc.esisteQuadroRigaModello("IS", ri, modIs)) {
												int codRegIs = I("IS"+ri+"001"+modIs);
												String detrIs = S("IS"+ri+"003"+modIs);
												if (codRegIs == codReg && detrIs.equals("2")) {
													checkDetrazioni = true;
													if (codiceAiutoTab == 334)
														checkDetrazioniAiuto = true;
												}
											}
										}
									}
								}
							}
						}
					} else
						checkRispondenza = false;
					
					// 4854 needs both a rate accepted by the region and no aid code of that region
					// in the table.
					if (checkRispondenza && !checkAiuto)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4854", "IR"+r+"001"+mod, "cod. regione " + Integer.toString(codReg));
					if (checkCrediti && !checkCreditiAiuto)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4856", "IR"+r+"001"+mod, "cod. regione " + Integer.toString(codReg));
					if (checkDetrazioni && !checkDetrazioniAiuto)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4857", "IR"+r+"001"+mod, "cod. regione " + Integer.toString(codReg));
				}
			}			
		}
		
	 // Facts from other sections that each imply a specific aid code, mostly read from module 1:
	 // seismic components 1 and 2 in IQ or IP, the codes in odd columns of IQ037, IP043 and IC057,
	 // researcher deductions, the de minimis amount in IS002002, and the column 002 sum over IS
	 // row 210.
	 boolean componentiDetassatiEventiSismici1 = L("IQ01000100000001") + L("IP01000100000001") != 0;
	 boolean componentiDetassatiEventiSismici2 = L("IQ01000200000001") + L("IP01000200000001") != 0;
	 List <Integer> codiceAltraVariazioneDiminuzione = new ArrayList<Integer>();
	 // j runs 1, 3, ..., 23, which gives twelve columns; a code is collected only when its value
	 // is positive, and duplicates across sections are kept.
	 for (int j=1; j<=23; j+=2) {
	 	String cod = Util.formNum(3, j);
	 	if (L("IQ037" + cod + "00000001") > 0)
	 		codiceAltraVariazioneDiminuzione.add(I("IQ037" + cod + "00000001"));
	 	if (L("IP043" + cod + "00000001") > 0)
	 		codiceAltraVariazioneDiminuzione.add(I("IP043" + cod + "00000001"));
	 	if (L("IC057" + cod + "00000001") > 0)
	 		codiceAltraVariazioneDiminuzione.add(I("IC057" + cod + "00000001"));
	 } 
	 boolean deduzioneRedditiRicercatori = L("IQ06500100000001") + L("IP07100100000001") + L("IC07000100000001") + L("IE05800100000001") != 0;
	 // When the four module-1 fields sum to zero, column 001 of IK rows 004 and 020, summed over
	 // all IK modules, decides instead, and a positive sum sets the flag.
	 if (!deduzioneRedditiRicercatori) {
     long somma = 0;
        for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IK"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);
			somma += L("IK004001"+mod)
						+L("IK020001"+mod);
			}
			deduzioneRedditiRicercatori = somma > 0;
	 }
     // Read with literal section IS, independent of quadro.
     boolean deduzioneDeMinimis = L("IS00200200000001") != 0;
     boolean campioneDiItalia = false;
     long somma = 0;
        for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IS"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);
			
			somma += L("IS210002"+mod);
			}
			campioneDiItalia = somma != 0; 
		// checkNNN marks that the data require aid code NNN; checkNNNErr starts true and is
		// cleared when that code is found in the table. An error needs both flags.
		boolean check351 = false;
		boolean check352 = false;
		boolean check353 = false;
		boolean check354 = false;
		boolean check355 = false;
		boolean check356 = false;
		boolean check357 = false;		
		//errore presunto finche' non si trova il relativo codice aiuto
        boolean check351Err = true;
		boolean check352Err = true;
		boolean check353Err = true;
		boolean check354Err = true;
		boolean check355Err = true;
		boolean check356Err = true;
		boolean check357Err = true;		
	
		// The flags are set only inside this loop, so with an empty table nothing is reported even
		// when the data imply a code; with codes present, each implied code missing from the table
		// raises its error once.
		while (listaCodiciAiuto.hasMoreElements()) {
			
			int codiceAiutoTab = listaCodiciAiuto.nextElement();
		
			if (componentiDetassatiEventiSismici1 || codiceAltraVariazioneDiminuzione.contains(1)) {
				check351 = true;
				if (codiceAiutoTab==351) 				
					check351Err = false;
			}
			if (deduzioneRedditiRicercatori) {
				check352 = true;
				if (codiceAiutoTab==352) {
					check352Err = false;
					}
			}
			if (codiceAltraVariazioneDiminuzione.contains(10)) {
				check353 = true;
				if (codiceAiutoTab==353) 				
					check353Err = false;
			}
			if (deduzioneDeMinimis) {
				check354 = true;
				if (codiceAiutoTab==354) 				
					check354Err = false;
			}
			if (componentiDetassatiEventiSismici2 || codiceAltraVariazioneDiminuzione.contains(12)) {
				check355 = true;
				if (codiceAiutoTab==355) 				
					check355Err = false;
			}
			if (codiceAltraVariazioneDiminuzione.contains(13)) {
				check356 = true;
				if (codiceAiutoTab==356) 				
					check356Err = false;
			}
			if (campioneDiItalia) {
				check357 = true;
				if (codiceAiutoTab==357) 				
					check357Err = false;
			}		
		}
		
		// Errors 4858 to 4864 correspond in order to codes 351 to 357 and are all attached to
		// field IS20100100000001.
		if (check351 && check351Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4858", "IS20100100000001", "");
		if (check352 && check352Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4859", "IS20100100000001", "");
		if (check353 && check353Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4860", "IS20100100000001", "");
		if (check354 && check354Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4861", "IS20100100000001", "");
		if (check355 && check355Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4862", "IS20100100000001", "");
		if (check356 && check356Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4863", "IS20100100000001", "");
		if (check357 && check357Err)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4864", "IS20100100000001", "");
	}

	/* verifico la presenza dei dati negli altri quadri (IQ e IP per il 351, IS002 per il 354, ...) e la loro corrispondenza
	 * con l'eventuale presenza del relativo codice aiuto.
	 */
	
	public void verificaCongruenzaDaCodiciAiuto() {
		
		// Rebuilt here; listaCodiciAiuto is walked by the main loop below.
		tabAiuti = new TabellaAiuti();
		this.riempiTabellaCodiciAiuto();
		Enumeration<Integer> listaCodiciAiuto = tabAiuti.keys();
		
		//------------------------------------------------------------------
		
		//verifica che ogni codice aiuto nel quadro Is abbia una sua corrispondenza
		//con una regione e una aliquota in IR
		
		//------------------------------------------------------------------

		HashMap<Integer, List<String>> IRregAliq = new HashMap<Integer, List<String>>();
		// Maps each region to its rates, taken from IR rows 1 to 8 (column 006) and rows 32 to 40
		// (column 003) over every IR module; a region seen in several rows collects all its rates,
		// duplicates included.
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IR"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);
			for (int rig=1; rig<=8; rig++) {
				String r = Util.formNum(3, rig);				
				if (doc.esisteQuadroRigaModello("IR",r,mod)) {					
					int codReg = I("IR"+r+"001"+mod);
					String aliq = S("IR"+r+"006"+mod);
					if (!IRregAliq.containsKey(codReg))
						IRregAliq.put(codReg, new ArrayList<String>());
					IRregAliq.get(codReg).add(aliq);
				}
			}			
			for (int rig=32; rig<=40; rig++) {
				String r = Util.formNum(3, rig);				
				if (doc.esisteQuadroRigaModello("IR",r,mod)) {					
					int codReg = I("IR"+r+"001"+mod);
					String aliq = S("IR"+r+"003"+mod);
					if (!IRregAliq.containsKey(codReg))
						IRregAliq.put(codReg, new ArrayList<String>());
					IRregAliq.get(codReg).add(aliq);
					
				}
			}			
		}
		
		//------------------------------------------------------------------
		
		//verifica che ogni codice aiuto nel quadro Is abbia una sua corrispondenza
		//con una regione e una aliquota in IS, righe da 43 a 45
		
		//------------------------------------------------------------------
		
		HashMap<Integer, List<String>> ISregAliq1 = new HashMap<Integer, List<String>>();
		HashMap<Integer, List<String>> ISregAliq2 = new HashMap<Integer, List<String>>();

		// From IS rows 43 to 45 of every module, ISregAliq1 collects column 004 per region and
		// ISregAliq2 collects column 003; both use the literal section IS rather than quadro.
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IS"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);		
			//credito d'imposta
			for (int rig=43; rig<=45; rig++) {
				String r = Util.formNum(3, rig);				
				if (doc.esisteQuadroRigaModello("IS",r,mod)) {					
					int codReg = I("IS"+r+"001"+mod);
					String aliq = S("IS"+r+"004"+mod);
					if (!ISregAliq1.containsKey(codReg))
						ISregAliq1.put(codReg, new ArrayList<String>());
					ISregAliq1.get(codReg).add(aliq);
				}
			}
			//detrazione 
			for (int rig=43; rig<=45; rig++) {			
				String r = Util.formNum(3, rig);				
				if (doc.esisteQuadroRigaModello("IS",r,mod)) {					
					int codReg = I("IS"+r+"001"+mod);
					String aliq = S("IS"+r+"003"+mod);
					if (!ISregAliq2.containsKey(codReg))
						ISregAliq2.put(codReg, new ArrayList<String>());
					ISregAliq2.get(codReg).add(aliq);
				}
			}	
		}
		
		
		while (listaCodiciAiuto.hasMoreElements()) {
			
			int codiceAiutoTab = listaCodiciAiuto.nextElement();
			
			// Regions whose list in codiciAiuto contains this aid; for example, 297 belongs only
			// to region 17, 334 only to region 18, and 351 to every region.
			List<Integer> listaRegioni = new ArrayList<Integer>();

			for (Map.Entry reg : codiciAiuto.entrySet()) {
				List<Integer> list = Arrays.asList((Integer[])reg.getValue());
				if (list.contains(codiceAiutoTab)) 
					listaRegioni.add((Integer) reg.getKey()); 
			}
			
			boolean checkReg = false;
			int regFound=0;
			for (int regione : listaRegioni) {
				if(IRregAliq.containsKey(regione)) {
					checkReg = true;
					regFound = regione;
				}
			}

			if ((codiceAiutoTab == 351 || codiceAiutoTab == 352 || codiceAiutoTab == 354 ||
			     codiceAiutoTab == 355 || codiceAiutoTab == 999))
				checkReg = true;
			
			
			checkReg = true;
			if (!checkReg) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4841", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
				
			} else { // vado a vedere se c'è corrispondenza con l'aliquota
				
				if (codiciAliquote.getOrDefault(codiceAiutoTab, new String[]{}).length>0) {
					boolean checkAliq = false;
					
					// controllo dell'aliquota disattivato
					checkAliq=true;
					if (!checkAliq)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4842", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
				}
				
				// Code 297 needs an IS row 43 to 45 for one of its regions, else 4843, and that
				// region's column 004 values must include 1, else 4844.
				if (codiceAiutoTab == 297) {
			
					boolean checkReg1 = false;
					int regFound1=0;
					// When several regions match, the last one in codiciAiuto's iteration order is
					// the one whose values are checked.
					for (int regione : listaRegioni) {
						if(ISregAliq1.containsKey(regione)) {
							checkReg1 = true;
							regFound1=regione;
						}
					}
					if (!checkReg1) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4843", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
					} else {
					
						List<String> listaAliqIS = ISregAliq1.get(regFound1);
						boolean checkAliq = false;
						for (String aliq : listaAliqIS) {
							if (listaAliqIS.contains("1"))
								checkAliq = true;
						}
						if (!checkAliq)
							DIA(d.getInf().BLOCCANTE_NO_BP, "4844", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
					}
				}
				// Code 298 follows the same rule as 297, but the column 004 values must include 2.
				if (codiceAiutoTab == 298) {
					
					boolean checkReg1 = false;
					int regFound1=0;
					for (int regione : listaRegioni) {
						if(ISregAliq1.containsKey(regione)) {
							checkReg1 = true;
							regFound1=regione;
						}
					}
					if (!checkReg1) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4843", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
					} else {
						List<String> listaAliqIS = ISregAliq1.get(regFound1);
						boolean checkAliq = false;
						for (String aliq : listaAliqIS) {
							if (listaAliqIS.contains("2"))
								checkAliq = true;
						}
						if (!checkAliq)
							DIA(d.getInf().BLOCCANTE_NO_BP, "4844", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
					}
				}
				// Code 334 uses column 003 through ISregAliq2 and needs the value 2; a missing
				// region and a missing value both raise 4845.
				if (codiceAiutoTab == 334) {
					
					boolean checkReg1 = false;
					int regFound1=0;
					for (int regione : listaRegioni) {
						if(ISregAliq2.containsKey(regione)) {
							checkReg1 = true;
							regFound1=regione;
						}
					}
					if (!checkReg1) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4845", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
					} else {
						List<String> listaAliqIS = ISregAliq2.get(regFound1);
						boolean checkAliq = false;
						for (String aliq : listaAliqIS) {
							if (listaAliqIS.contains("2"))
								checkAliq = true;
						}
						if (!checkAliq)
							DIA(d.getInf().BLOCCANTE_NO_BP, "4845", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
					}
				}
				
			}
		
	 // The same facts as in verificaCongruenzaCodiciAiuto, recomputed for every aid code in the
	 // loop from the same fields, so each iteration sees equal values.
	 boolean componentiDetassatiEventiSismici1 = L("IQ01000100000001") + L("IP01000100000001") != 0;
	 boolean componentiDetassatiEventiSismici2 = L("IQ01000200000001") + L("IP01000200000001") != 0;
	 List <Integer> codiceAltraVariazioneDiminuzione = new ArrayList<Integer>();
	 for (int j=1; j<=23; j+=2) {
	 	String cod = Util.formNum(3, j);
	 	if (L("IQ037" + cod + "00000001") > 0)
	 		codiceAltraVariazioneDiminuzione.add(I("IQ037" + cod + "00000001"));
	 	if (L("IP043" + cod + "00000001") > 0)
	 		codiceAltraVariazioneDiminuzione.add(I("IP043" + cod + "00000001"));
	 	if (L("IC057" + cod + "00000001") > 0)
	 		codiceAltraVariazioneDiminuzione.add(I("IC057" + cod + "00000001"));
	 } 
	 boolean deduzioneRedditiRicercatori = L("IQ06500100000001") + L("IP07100100000001") + L("IC07000100000001") + L("IE05800100000001") != 0;
	 if (!deduzioneRedditiRicercatori) {
     long somma = 0;
        for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IK"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);
			somma += L("IK004001"+mod)+L("IK020001"+mod);
			}
			deduzioneRedditiRicercatori = somma > 0;
	 }
     boolean deduzioneDeMinimis = L("IS00200200000001") != 0;
     boolean campioneDiItalia = false;
     long somma = 0;
        for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("IS"); indmodulo++) {
			String mod = Util.formNum(8, indmodulo);			
			somma += L("IS210002"+mod);
			}
			campioneDiItalia = somma != 0; 

		//controllo codici aiuto di stato con i dati degli altri quadri
			if(codiceAiutoTab==351) {
				// Code 351 requires the IQ or IP seismic component or alternative variation
				// code 1. Code 355 requires component 2 or code 12.
				if(!componentiDetassatiEventiSismici1 && !codiceAltraVariazioneDiminuzione.contains(1))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4847", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
			// 352 needs a researcher deduction in IQ, IP, IC, IE or IK, else 4848.
			if(codiceAiutoTab==352) {
				if (!deduzioneRedditiRicercatori) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4848", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
			
			
			// 353 needs code 10 among the collected variation codes, else 4849.
			if(codiceAiutoTab==353) {
				if (!codiceAltraVariazioneDiminuzione.contains(10))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4849", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
			
			// 354 needs a nonzero IS002002 in module 1, else 4850.
			if(codiceAiutoTab==354) {
				if (!deduzioneDeMinimis) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4850", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
			
			if(codiceAiutoTab==355) {
				if(!componentiDetassatiEventiSismici2 && !codiceAltraVariazioneDiminuzione.contains(12))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4851", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
			// 356 needs variation code 13, else 4852; 356 has no entry in codiciAliquote.
			if(codiceAiutoTab==356) {
				if (!codiceAltraVariazioneDiminuzione.contains(13)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4852", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
			// 357 needs a nonzero sum of column 002 over IS row 210, else 4853.
			if(codiceAiutoTab==357) {
				if (!campioneDiItalia) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4853", "IS"+riga+"001", Integer.toString(codiceAiutoTab));
			}
			
	
		}
		
	}
	
	/**
	 * Reports 3540 on column 001 of the first module holding the given code; when no module holds
	 * it, nothing is reported.
	 */
	private void controllaAssenzaCodiceAiuto(String codiceAiuto) {
		int m = esisteCodiceAiuto(codiceAiuto);
		String modulo = Util.formNum(8, m); 
		if (m != -1)
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "3540", quadro + riga + "001" + modulo, 
					S(quadro + riga + "001" + modulo));
	}

	/* Verifica l'esistenza di un codice in altri componenti di uno stesso quadro
	 */
	private boolean verificaAltriComponenti(String quadro, int nRiga, int codiceDaCercare) {

		// Scans the odd columns 001 to 099 (i from 0 to 49 gives 2i+1) of the given section and
		// row in module 1, and answers true at the first whose long value equals the code. The
		// quadro parameter hides the field of the same name.
		for (int i=0; i<50; i++) {
			String codice = quadro + Util.formNum(3,nRiga) + Util.formNum(3,2*i+1) + "00000001"; 
			if (L(codice) == codiceDaCercare)
				return true;
		}
		return false;
	}

	
	/* Analizzo la presenza di un certo codice in un certo set di quadri
	 */
	private long restituisciStartUp(String quadro, int primaRiga, int ultimaRiga, int colonna, int codiceStartup) {
		
		// Starts at -1 and adds column 005 of every row in the range, across every module, whose
		// given column equals codiceStartup. Example: two matches with 005 equal to 200 and 300
		// return 499, and no match returns -1.
		long calcolato = -1;
		
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				String rr = Util.formNum(3, r);
				if (L(quadro + Util.formNum(3, r) + Util.formNum(3, colonna) + modulo) == codiceStartup)
					calcolato += L(quadro + Util.formNum(3, r) + "005" + modulo); 
			} 
		}
		return calcolato;
		
	}

}
