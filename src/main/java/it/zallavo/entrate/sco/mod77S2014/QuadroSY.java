package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Quadro SY for the 77S model.
 */
public class QuadroSY extends Quadri77S{
	public QuadroSY(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore,
			String cfDip, int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,  codErrore,cfDip,numMaxRighi);
	}

	//SY


			/*****************************************************************/
			/*                                                               */
			/*   Liquidazione del quadro SY.                                 */
			/*                                                               */
			/*****************************************************************/

	public int liquidaComponente(String modulo, Globali varGlob){

	String		riga;

	int			rc,
	indriga,
            modCorrente;
	long	prot_telem,
	prog_dic_telem;

	String		quadro;		//Quadro


	// Telematic protocol and progressive number come from B record fields 85 and 86.
	prot_telem    = BL(85);
	prog_dic_telem = BL(86);
	rc = 0;
	quadro = "SY";
	riga   = "";

	// The module string must be numeric; otherwise parseInt throws.
	modCorrente = Integer.parseInt(modulo);

	if (controlli)
	{
		/* Vedere se quadro SY è stato fornito da telematico solo in  */
		/* fase di modifica; in questo caso avverte se per la prima   */
		/* volta inserisce il modello successivo all'ultimo non caricato  */
		if ((AI(7) <= 1) && (prot_telem == 0) && (prog_dic_telem == 0) &&
				((modCorrente-1) != varGlob.ricavaImporto("prevModSY")))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6531",
					"SY      "+modulo, modulo,  "");

		
		// A space in the operation field means no operation type; a protocol requires an operation
		// (6100), and an operation requires both protocol fields (6040).
		char tipoOp = 	((Dichiarazione77S15 )dich).operazione;
		/* controlli su protocollo telematico e progressivo dichiarazione */
		if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ' )
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100",
					"SY "+modulo, "", "");

		/* Tipo operazione presente -> protocollo telematico presente */
		if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ' )
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040",
					"SY "+modulo, "", "");
	}

	//CONFRONTA C.F. CAF
	rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

	/*  La compilazione del quadro SY deve essere subordinata al quadro  */
	/*  SY001001.                                                        */

	if (dich.esisteCampo(quadro+"001"+"002"+modulo) && !dich.esisteCampo(quadro+"001"+"001"+modulo))
		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro+"001"+"002"+modulo,
				"", "");

	/*  Controlli sulle eccedenze versate  */

	for (indriga = 2; indriga <= 6; indriga++) {

		// Rows 002 to 006: the paid excess in column 004 may not exceed 20% of column 003, rounded
		// to cents, e.g. 1000.00 allows up to 200.00.
		riga = Util.formNum(3, indriga);

		if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
		{
			String codice = quadro+riga+"004"+modulo;
			if (dich.esisteCampo(codice) &&
					D(codice) > Util.arrotondaDecimali(D(quadro+riga+"003"+modulo) * 20 / 100, 2))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6532",codice,  "", "");
		}
	}

	/*  Controlli sui crediti sorti per ritenute operate sui dividendi  */

	for (indriga = 12; indriga <= 15; indriga++)
	{
		// Rows 012 to 015: the credit in column 003 may not exceed column 002.
		riga = Util.formNum(3, indriga);

		if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
		{
			String codice = quadro+riga+"003"+modulo;
			if (dich.esisteCampo(codice) && D(codice) >
			D(quadro+riga+"002"+modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6533",  codice,"", "");
		}
	}

	/*  Setta il flag 'prospetto SY compilato' */

	varGlob.scriviImporto("prospSY", 1);
	/*  Come flag "prevModSY" memorizza il numero del modulo corrente  */
	varGlob.scriviImporto("prevModSY", modCorrente);

	// The trace's own return code is merged in at the end.
	rc = Util.aggRc(rc, d.restituisciRC());

	return rc;
}


}
