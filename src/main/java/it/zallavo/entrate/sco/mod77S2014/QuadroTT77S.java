/*
 * Extends the TT quadro logic for the 77S model. liquidaComponente first runs the inherited
 * SX/SV/ST assistance check, then builds a QuadroSX77S sharing this object's declaration, records
 * and trace to add the SX prospect into sommaSX. It then writes into recordB the DA and AU module
 * counts and one presence flag each for the SS, ST, SV, SX and SY quadri. Last, it runs the ST row
 * checks and then the SX checks. The ST checks walk every module from the first module up to the
 * highest one that maxModuli finds among fourteen S quadri.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.sco.mod7702015.QuadroST;
import it.zallavo.entrate.sco.mod7702015.QuadroTT;
import it.zallavo.entrate.sco.mod77S.Modello77S14;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroTT77S extends QuadroTT {

	public QuadroTT77S(String codFiscDichiarante,int codGravDatiIncoerenti,Dichiarazione dich,RecordParser recordA, RecordParser recordB,int codGravConferma,Trace d, boolean assistenza, boolean controlli, int codErrore, int tipoFornitore, Modello77S14 modello77S) {
		super(codFiscDichiarante,codGravDatiIncoerenti,dich,recordA,recordB,codGravConferma,d,assistenza,controlli,codErrore,tipoFornitore,modello77S);
	}

	/**
	 * The returned code comes only from error 6374, because the return codes of the two checks at
	 * the end are dropped.
	 */
	public int liquidaComponente(TabellaRiassuntivi15 sommaSX) {
		int rc=0;

		//Se sono in fase di ASSISTENZA ci accertiamo che il
		//quadro dei riassuntivi sia la somma dei singoli dichiaranti
		controlloSX_SVSTAssistenza();

		QuadroSX77S quadroSX77S = new QuadroSX77S(codFiscDichiarante,codGravDatiIncoerenti,dich,recordA,recordB,codGravConferma,d,assistenza,controlli,codErrore,"77S", tipoFornitore, (Modello77S14) modello770);
		// The sum into sommaSX runs whether or not SX exists, while the refund check just below
		// needs SX.
		quadroSX77S.sommaProspettoSX(sommaSX);

		if (dich.esisteQuadro("SX")) {
			quadroSX77S.controlloRimborsoAssistenza();
		}

		String prospSt = "";
		String prospSx = "";
		String prospSs = "";
		String prospSv = "";
		String prospSy = "";

		// These counts feed both the 6374 test and the record fields 76 and 77.
		int certDA = dich.maxModuliDaQuadro("DA");
		int certAU = dich.maxModuliDaQuadro("AU");

		// Error 6374 is raised only when there are no DA modules, no AU modules and no SX quadro.
		if ( (certDA==0) && (certAU==0) && (!dich.esisteQuadro("SX")) ) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6374","TT","","");
		}

		String modulo1="00000001";

		if (dich.esisteQuadro("SX"))
			prospSx = "1";
		else
			prospSx = "0";
		if (dich.esisteQuadro("SY"))
			prospSy = "1";
		else
			prospSy = "0";
		if (dich.esisteQuadro("ST"))
			prospSt = "1";
		else
			prospSt = "0";
		if (dich.esisteQuadro("SV"))
			prospSv = "1";
		else
			prospSv = "0";
		if (dich.esisteQuadro("SS"))
			prospSs = "1";
		else
			prospSs = "0";


		// Every field is reset first and then the used ones are overwritten, so fields 85, 86, 87
		// to 91, 92 and 93 always stay at zero.
		recordB.impostaValore(Util.formNum(8,0),76);
		recordB.impostaValore(Util.formNum(8,0),77);
		recordB.impostaValore("0",78);
		recordB.impostaValore("0",79);
		recordB.impostaValore("0",80);
		recordB.impostaValore("0",81);
		recordB.impostaValore("0",82);
		recordB.impostaValore("0",94);
		recordB.impostaValore(Util.formNum(17,0),85);
		recordB.impostaValore(Util.formNum(6,0),86);
		recordB.impostaValore("0",87);
		recordB.impostaValore("0",88);
		recordB.impostaValore("0",89);
		recordB.impostaValore("0",90);
		recordB.impostaValore("0",91);
		recordB.impostaValore(Util.formNum(8,0),92);
		recordB.impostaValore(Util.formNum(8,0),93);
		// Two DA modules give the count 2 padded to width 8 in field 76.
		recordB.impostaValore(Util.formNum(8,certDA),76);
		recordB.impostaValore(Util.formNum(8,certAU),77);
		recordB.impostaValore(prospSs,78);
		recordB.impostaValore(prospSt,79);
		recordB.impostaValore(prospSv,80);
		recordB.impostaValore(prospSx,81);
		recordB.impostaValore(prospSy,82);
		// Field 94 is set to "1" on every call, after its reset to "0".
		recordB.impostaValore("1",94);

		verificaSTRedazioneDichiarazione("ST");
		quadroSX77S.verificaSXRedazioneDichiarazione(modulo1);

		//fine liquida componente
		return rc;
	}

	private int verificaSTRedazioneDichiarazione(String quadro) {
		int rc=0;
		int numMinMod=0;
		int numMaxMod=0;
		String modulo="";
		String riga="";
		String codTrib="";
		String note="";

		//ricavo il primo modulo della dichiarazione
		numMinMod=dich.firstModulo();
		//ricavo il numero di modulo più alto tra i quadri
		numMaxMod=maxModuli();

		// With first module 1 and maxModuli 3, modules 1, 2 and 3 are scanned, each over rows 2 to
		// 13.
		for (int indmod=numMinMod;indmod<=numMaxMod;indmod++) { // ciclo sui moduli
			modulo=Util.formNum(8,indmod);
			for (int indriga=2;indriga<=13;indriga++) { // ciclo sulle righe
				riga=Util.formNum(3,indriga);
				// Keys join the quadro, a 3-wide row, a 3-wide field and an 8-wide module, for
				// example "ST"+"002"+"011"+modulo.
				codTrib=S("ST"+riga+"011"+modulo);
				note=S("ST"+riga+"010"+modulo);

				if (dich.esisteQuadroRigaModello("ST",riga,modulo)) {
					// Errore:6002 se ST010 = A (Attestazione conguaglio fiscale) allora
					//ST075 = 1 e ST076 = 0 e ST077 <= 3
					if (note.equals("A")) {
						if (!((BL(75)==1)&&(BL(76)==0)&&(BL(77)<=3)))
							rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6002","ST"+riga+"010"+modulo,"","");
					}

					// A new QuadroST is built for each ST row that exists, so the tax-code check
					// runs once per row and module.
					QuadroST quadroST = new QuadroST(codFiscDichiarante,codGravDatiIncoerenti,dich,recordA,recordB,codGravConferma,d,assistenza,controlli,codErrore,"77S");
					rc = Util.aggRc(rc,quadroST.verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));

				} // ifesisterigamodello
			} //for righe
		} // for moduli
		return rc;
	} // fine verificaSTRedazioneDichiarazione

	private int maxModuli() {
		// Starting at 1 means the result is 1 even when none of the listed quadri exist.
		int moduloMax=1;
		String quadro="";
		int modulo=0;

		String[] quadri={"SF","SG","SH","SI","SK","SL","SM","SO","SP","SQ","SR","ST","SV","SX"};

		//cerco il numero di moduli più alto tra tutti quadri
		for (int rr=0;rr<14;rr++) {
			quadro=quadri[rr];

			if (dich.esisteQuadro(quadro)) {
				// Uses the last module number listed for the quadro and parses it as an int.
				modulo=Integer.parseInt((String)dich.ricavaModuliDaQuadro(quadro).lastElement());
			} else
				modulo=0;

			if (modulo>moduloMax) {
				moduloMax=modulo;
			}
		}
		return moduloMax;
	}


}
