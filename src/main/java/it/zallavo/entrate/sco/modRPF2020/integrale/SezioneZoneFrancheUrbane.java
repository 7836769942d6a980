/*
 * Checks and recomputes one section of the document held by doc, selected by quadro, whose field
 * codes are quadro + three-character row + three-character column + eight-character module number,
 * the same shape as literals such as "RF09900200000001". liquidaComponente stops at once unless
 * the section exists; otherwise it validates four detail rows per module through
 * controlloRigaZonaFranca and checks and fills the totals row at primaRiga + 4. It then walks the
 * fixed rows 301 to 347 in order, and each step reads values that earlier steps wrote or checked.
 * Results are stored through inserisciCampo and compared through the inherited control methods,
 * and DIA raises a diagnostic code on each failed rule. calcolaAgevolazioneRiga runs last and
 * fills per-row columns 007 and 009 from the totals.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.sco.calcolo2020.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Severity codes come from two sources: rc_bloccante and rc_conferma are supplied by the caller,
 * while the remaining checks use fixed constants from d.getInf().
 */
public class SezioneZoneFrancheUrbane extends Sezione {

	/**
	 * Upper bound enforced on column 002 of each detail row when the column held in codice_fiscale
	 * is absent from that row.
	 */
	int n_max_periodi;
	/**
	 * Column of the totals row that must equal the sum of column 005 of the four detail rows
	 * across all modules.
	 */
	String colonna_totale_reddito_esente;
	int rc_bloccante;
	/**
	 * Column code checked in each detail row: when that column is present, columns 002, 003 and
	 * 004 must be empty; otherwise 002 and 004 are required.
	 */
	String codice_fiscale = "006";
	int rc_conferma = 0;
	/**
	 * The totals row sits four rows after primaRiga, e.g. primaRiga 280 gives row number 284; the
	 * constructor sets it again after super has run.
	 */
	String nRigaTotali = Util.formNum(3, primaRiga + 4);
	
	public SezioneZoneFrancheUrbane(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int n_max_periodi, String colonna_totale_reddito_esente, int rc_bloccante, int rc_conferma) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		this.n_max_periodi = n_max_periodi;
		this.colonna_totale_reddito_esente = colonna_totale_reddito_esente;
		this.rc_bloccante = rc_bloccante;
		this.rc_conferma = rc_conferma;
		nRigaTotali = Util.formNum(3, primaRiga + 4);
		codice_fiscale = "006";
	}
			
	/**
	 * Runs every rule of the section in a fixed order; later blocks read fields that earlier
	 * blocks inserted or checked, so moving a block can change the values it sees.
	 */
	@Override
	protected void liquidaComponente() {
		String codice = null;

		//SE NON E' PRESENTE LA SEZIONE PER LE ZONE FRANCHE INTERROMPE
		if ( !doc.esisteSezione("RS", 280, 347 ) )
			return;

		String codiceCampo = null;
		String nRiga = Util.formNum(3, primaRiga);
		String nRiga1 = Util.formNum(3, primaRiga + 1);
		String nRiga2 = Util.formNum(3, primaRiga + 2);
		String nRiga3 = Util.formNum(3, primaRiga + 3);
		String nRigaParam = null;
		
		// Rows primaRiga to primaRiga + 3 are the detail rows; the totals row is passed only as
		// context.
		for ( int indriga = 0 ; indriga < 4 ; indriga++ )
		{		
			nRigaParam = Util.formNum(3, primaRiga + indriga);
			controlloRigaZonaFranca(nRigaParam, nRigaTotali);
		}

		// Each totals column 001 to 005 may be filled only when its matching quadro exists: 001
		// with RF, 002 with RG, 003 with RE, and 004 and 005 with RH.
		codice = quadro + nRigaTotali + "001" + "00000001";
		if ( !doc.esisteQuadro("RF") && doc.esisteCampo(codice ) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4686",codice, S(codice));

		codice = quadro + nRigaTotali + "002" + "00000001";
		if ( !doc.esisteQuadro("RG") && doc.esisteCampo(codice) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4687",codice, S(codice));

		codice = quadro + nRigaTotali + "003" + "00000001";
		if ( !doc.esisteQuadro("RE") && doc.esisteCampo(codice) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4696",codice, S(codice));

		codice = quadro + nRigaTotali + "004" + "00000001";
		if ( !doc.esisteQuadro("RH") && doc.esisteCampo(codice) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4688",codice, S(codice));

		codice = quadro + nRigaTotali + "005" + "00000001";
		if ( !doc.esisteQuadro("RH") && doc.esisteCampo(codice) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4688",codice, S(codice));
		
		codiceCampo = quadro + nRigaTotali + colonna_totale_reddito_esente + "00000001";

		// Column colonna_totale_reddito_esente of the totals row must equal the sum of column 005
		// over the four detail rows and over all modules up to getNumMaxMod().
		controllaCampoUgualeASommaSuTuttiImoduli(codiceCampo, d.getInf().BLOCCANTE_NO_BP, getNumMaxMod(), new String[]{quadro + nRiga + "005", quadro + nRiga1 + "005", quadro + nRiga2 + "005", quadro + nRiga3 + "005"});
		
		long calcolato = 0;

		// Columns 008, 009, 010, 012 and 013 of the totals row are set to 0.0 before their
		// computed values are inserted below.
		inserisciCampo(quadro + nRigaTotali + "008" + "00000001", 0.0);
		inserisciCampo(quadro + nRigaTotali + "009" + "00000001", 0.0);
		inserisciCampo(quadro + nRigaTotali + "010" + "00000001", 0.0);
		inserisciCampo(quadro + nRigaTotali + "012" + "00000001", 0.0);
		inserisciCampo(quadro + nRigaTotali + "013" + "00000001", 0.0);
		inserisciCampo(quadro + nRigaTotali + "008" + "00000001", 0.0);


		codice = quadro + nRigaTotali + "008" + "00000001";
		if ( !doc.esisteQuadro("RF") && doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4686", codice, S(codice));
		// Column 008 is column 001 minus RF099002 when RF099002 is positive, e.g. 1000 - 300 =
		// 700; when RF099002 is zero or negative the value is RF099002 itself, which the floor at
		// zero turns into 0.
		if ( L("RF09900200000001") > 0 )
		{
			calcolato = L(quadro + nRigaTotali + "001" + "00000001") - L("RF09900200000001");
		} else {calcolato = L("RF09900200000001");}
		if ( calcolato < 0 )
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = quadro + nRigaTotali + "009" + "00000001";
		if ( !doc.esisteQuadro("RG") && doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4687",codice, S(codice));
		
		// Same rule as column 008, applied to column 002 and RG034002.
		if ( L("RG03400200000001") > 0 )
		{
			calcolato = L(quadro + nRigaTotali + "002" + "00000001") - L("RG03400200000001");
		} else {calcolato = L("RG03400200000001");}
		if ( calcolato < 0 )
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = quadro + nRigaTotali + "010" + "00000001";
		if ( !doc.esisteQuadro("RE") && doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4696",codice, S(codice));
		calcolato = 0;
		// Column 010 stays 0 when column 003 is zero; otherwise it is column 003 minus RE023001,
		// floored at zero.
		if ( L(quadro + nRigaTotali + "003" + "00000001") != 0 )
		{	
			calcolato = L(quadro + nRigaTotali + "003" + "00000001") - L("RE02300100000001");
			if ( calcolato < 0 )
				calcolato = 0;
		}
			
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = quadro + nRigaTotali + "011" + "00000001";
		if ( !doc.esisteQuadro("RH") && doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4688", codice, S(codice));
		// Column 011 is only capped, not inserted: the limit is the smaller of column 004 minus
		// RH014001 and RH008002 minus RH009002, e.g. min(1000 - 200, 900 - 300) = 600, floored at
		// zero.
		calcolato = Math.min(L(quadro + nRigaTotali + "004" + "00000001") - L("RH01400100000001"), L("RH00800200000001") - L("RH00900200000001"));
		if ( calcolato < 0 )
			calcolato = 0;
		//sarebbe da controllare che non sia < della mancata capienza ( ma tanto a quel punto viene lavorato in automatico e non viene segnalato come capienza ecc.
		if ( L(codice) > calcolato )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

		codice = quadro + nRigaTotali + "012" + "00000001";
		if ( !doc.esisteQuadro("RH") && doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4688",codice, S(codice));
		// Column 012 uses the declared column 011 rather than the cap above, so 004 = 1000,
		// RH014001 = 200 and 011 = 600 give 200.
		calcolato = L(quadro + nRigaTotali + "004" + "00000001") - L("RH01400100000001") - L(quadro + nRigaTotali + "011" + "00000001");
		if ( calcolato < 0 )
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = quadro + nRigaTotali + "013" + "00000001";
		if ( !doc.esisteQuadro("RH") && doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4688",codice, S(codice));
		calcolato = 0;
		// Column 013 follows the same pattern as column 010, using column 005 and RH015001.
		if ( L(quadro + nRigaTotali + "005" + "00000001") != 0 )
		{
			calcolato = L(quadro + nRigaTotali + "005" + "00000001") - L("RH01500100000001");
			if ( calcolato < 0 )
				calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = quadro + nRigaTotali + "014" + "00000001";
		// Column 014 may not exceed the sum of columns 008, 009, 011 and 012 of the totals row;
		// columns 010 and 013 are not part of this sum.
		calcolato = L(quadro + nRigaTotali + "008" + "00000001") + L(quadro + nRigaTotali + "009" + "00000001") + L(quadro + nRigaTotali + "011" + "00000001") + L(quadro + nRigaTotali + "012" + "00000001"); 
		if ( L(codice) > calcolato )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4697", codice, S(codice), calcolato);

	
		// The presence of either RS284010 or RS284013 switches several rules below on or off, and
		// selects between the rc_bloccante and rc_conferma variants.
		boolean presenza_perdite_autonomo = ( doc.esisteCampo("RS28401000000001") || doc.esisteCampo("RS28401300000001") ? true : false );
							
		//perdite autonomo
		codice = quadro + "301001" + "00000001";
		// Row 301 column 001 must reach RN001005 when presenza_perdite_autonomo is false, must
		// reach RS284006 in every case, and when the flag is true must reach RN001005 minus
		// RS284007 and RS284009, floored at zero.
		calcolato = L("RN00100500000001");
		if ( !presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4689" );
		calcolato = L("RS28400600000001");
		if ( L(codice) < calcolato  )
			DIA(d.getInf().CONFERMA, "4690", codice, S(codice), calcolato);
		calcolato = L("RN00100500000001") - L("RS28400700000001") - L("RS28400900000001");
		if ( calcolato < 0 )
			calcolato = 0;
		if (  presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_conferma, "4692", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4682" );

		
		//perdite anni precedenti
		codice = quadro + "303001" + "00000001";
		// totale_deduzioni and reddito_noZFU are reused in the block that computes y, so they must
		// be computed before it.
		long totale_deduzioni = L("RN00200100000001") + L("RN00300100000001");
		long reddito_noZFU = L("RS30100100000001") - L("RS28400600000001");
		if ( reddito_noZFU < 0 )
			reddito_noZFU = 0;
		
		// Row 303 takes the smaller of the two, e.g. deductions of 500 and reddito_noZFU of 300
		// give 300.
		calcolato = Math.min(totale_deduzioni, reddito_noZFU);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		if ( !presenza_perdite_autonomo && L(codice) > totale_deduzioni)
			DIA(rc_bloccante, "4694", codice, S(codice), Util.format(totale_deduzioni), d.getInf().getNomeModello(), new String[]{codice}, "4684" );


		//reddito imponibile
		codice = quadro + "304001" + "00000001";
		calcolato = L("RS30100100000001") - L("RS30300100000001");
		long limiteSup = L("RS30100100000001") + L("RN00100200000001") - L("RS30300100000001");

		// When RN001002 is zero, row 304 must equal row 301 minus row 303; otherwise it may range
		// from that value up to that value plus RN001002, e.g. 10000 - 2000 = 8000 up to 8500 with
		// RN001002 = 500.
		if ( L("RN00100200000001") == 0 )
		{
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, rc_bloccante);
		}
		else
		{
			if ( L(codice) < calcolato  )
				DIA(rc_bloccante, "4001", codice, S(codice), calcolato);
			if ( L(codice) > limiteSup  )
				DIA(rc_bloccante, "1027", codice, S(codice), limiteSup);
		}
		
		calcolato = L("RN00400100000001");
		if ( !presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4689" );
		
		
		//imposta lorda
		codice = quadro + "305001" + "00000001";
		
		long w = 0, imposta_Lorda_w = 0, imposta_Lorda_x, A, y, x, Imposta_Lorda_Senza_ZFU = 0, k = 0, Reddito_Imponibile_Senza_ZFU;
		
		DatiImpostaLorda il = new DatiImpostaLorda();
		
		// w and imposta_Lorda_w stay 0 unless row 037 exists in quadro.
		if ( doc.esisteQuadroRigaModello(quadro, "037", "00000001") )
		{
			// w1 is the smaller of RS037013 minus RS284006 and RN001005 plus RS037016 minus
			// RS284006, never below zero; w then takes at most RS037016 of it and adds RS037015.
			long w1 = Math.max(0, Math.min(L("RS03701300000001") - L("RS28400600000001"), L("RN00100500000001") + L("RS03701600000001") - L("RS28400600000001")));
			w = Math.min( w1, L("RS03701600000001") ) + L("RS03701500000001");
			imposta_Lorda_w = Math.round(il.liquidaImpostaDaScaglioni(w));
		}

		// Applying liquidaImpostaDaScaglioni to RS304001 stacked on top of w, then subtracting its
		// result on w alone, leaves only the increase that RS304001 adds; row 305 adds RP080008 to
		// that increase.
		x = L("RS30400100000001") + w;
		
		imposta_Lorda_x = Math.round(il.liquidaImpostaDaScaglioni(x));
		
		calcolato = L("RP08000800000001") + imposta_Lorda_x - imposta_Lorda_w;

		// When presenza_perdite_autonomo is false, the value is raised to at least RN005001 before
		// it is stored.
		if ( !presenza_perdite_autonomo )
			calcolato = Math.max(calcolato, L("RN00500100000001"));
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rc_conferma);
		calcolato = L("RN00500100000001");
		if ( !presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4689" );
		
		
		//imposta lorda senza zona franca
		codice = quadro + "284007" + "00000001";

		// A is how far the declared row 304 differs from row 301 minus row 303, so any amount
		// taken within the RN001002 margin carries over into y.
		A = L(quadro + "304001" + "00000001") - ( L(quadro + "301001" + "00000001") - L(quadro + "303001" + "00000001") );
		y = Math.max(reddito_noZFU - totale_deduzioni, 0) + A;
		
		Reddito_Imponibile_Senza_ZFU = y;
		// Imposta_Lorda_Senza_ZFU uses the same stacking on w as row 305, so subtracting
		// imposta_Lorda_w removes the same base.
		k = Math.round(il.liquidaImpostaDaScaglioni(Reddito_Imponibile_Senza_ZFU + w));
		Imposta_Lorda_Senza_ZFU = k - imposta_Lorda_w;
		
		// Row 284 column 007 is the row 305 value minus RP080008 minus Imposta_Lorda_Senza_ZFU;
		// the literal RS30500100000001 matches the field stored above when quadro is RS.
		calcolato = L("RS30500100000001") - L("RP08000800000001")-Imposta_Lorda_Senza_ZFU;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma );

		
		//detrazioni
		codice = quadro + "308001" + "00000001";
		calcolato = L("RN00800100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_bloccante, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );

			
		//detrazioni su canoni di locazione
		codice = quadro + "322001" + "00000001";
		
		// capienza1 is row 305 minus row 284 column 007, floored at zero, and it bounds the two
		// amounts that follow.
		long capienza1 = L(quadro + "305001" + "00000001") - L(quadro + "284007" + "00000001");
		if ( capienza1 < 0 )
			capienza1 = 0;
		// Both branches yield the smaller of RN022001 and capienza1, e.g. 400 when capienza1 is
		// 1000 and RN022001 is 400, or 300 when capienza1 is 300.
		if ( capienza1 >= L("RN02200100000001") )
			calcolato = Math.min( L("RN02200100000001"), capienza1 );
		else
			calcolato = capienza1;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		calcolato = L("RN02200100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_bloccante, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		
		//detrazioni su canoni di locazione per attivit‡ sciistiche
		codice = quadro + "308001" + "00000001";
		// Row 308 is checked a second time here, against RS322001 and with a different code.
		calcolato = L("RS32200100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_bloccante, "4683", codice, S(codice), calcolato);
		
		
		//altre detrazioni su RU
		codice = quadro + "325001" + "00000001";
		// What capienza1 leaves after row 322 is the room for row 325, floored at zero.
		calcolato = capienza1 - L(quadro + "322001" + "00000001");
		if ( calcolato < 0 )
			calcolato = 0;
		if ( calcolato >= L("RN025001") )
			calcolato = Math.min( L("RN02500100000001"), calcolato );
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma );
		//verifica tali detrazioni nel massimo
		calcolato = L("RN02500100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_bloccante, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );	

		//superstite residuo
		codice = quadro + "326001" + "00000001";
		// Row 326 is what row 305 leaves after rows 322 and 325, floored at zero, and it later
		// serves as the upper bound of row 334.
		calcolato = L(quadro + "305001" + "00000001") - L(quadro + "322001" + "00000001") - L(quadro + "325001" + "00000001");
		if ( calcolato < 0 ) 
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma );
		
		calcolato = L("RN02600100000001");
		if ( !presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4689" );

		//imposta netta
		codice = quadro + "334001" + "00000001";		
		// The reference for row 334 comes from getDifferenza on a DatiComuniIrpef built over
		// quadro RN; the second check widens that reference by RS326001 minus RN026001.
		DatiComuniIrpef qr = new DatiComuniIrpef(doc, "RN");
		calcolato = qr.getDifferenza(d.getInf().ASSISTENZA);
		qr = null;
		if ( !presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4689" );
		calcolato = calcolato + L("RS32600100000001") - L("RN02600100000001");
		if ( !presenza_perdite_autonomo && L(codice) < calcolato  )
			DIA(rc_conferma, "4609", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4689" );

		//imposta netta non superiore al residuo
		calcolato = L(quadro + "326001" + "00000001");	
		if ( L(codice) > calcolato  )
			DIA(d.getInf().WARNING_CONTROLLI, "1027", codice, S(codice), calcolato);
		
		
		//imposta netta senza zfu
		codice = quadro + "335001" + "00000001";

		// Row 335 is capped by Imposta_Lorda_Senza_ZFU, computed earlier, less rows 322 and 325
		// and RN033004, floored at zero.
		calcolato = Imposta_Lorda_Senza_ZFU - L(quadro + "322001" + "00000001") - L(quadro + "325001" + "00000001") - L("RN03300400000001"); 
		if ( calcolato < 0 ) 
			calcolato = 0;
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		// Row 335 may be filled only when quadro RU exists.
		if ( !doc.esisteQuadro("RU") && doc.esisteCampo(codice) )
			DIA(rc_bloccante, "4695", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4685" );

		//teorico regime carenza ccia
		codice = quadro + "347001" + "00000001";
		// From here on, each column of row 347 is checked only against an upper bound read from
		// other fields; values equal to or below the bound pass.
		calcolato = L("RN01900100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico credito imposta estera RN020
		codice = quadro + "347002" + "00000001";
		calcolato = L("RN02000100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );		

		//teorico altre detrazioni RN021
		codice = quadro + "347003" + "00000001";
		calcolato = L("RN02100100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico altre detrazioni RN023
		codice = quadro + "347006" + "00000001";
		calcolato = L("RN02300100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico detrazioni per oneri RN024 (totale)
		codice = quadro + "347011" + "00000001";
		calcolato = L("RN02400100000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico detrazioni per oneri colonna 1
		codice = quadro + "347012" + "00000001";
		calcolato = L("RN02400200000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico detrazioni per oneri colonna 2
		codice = quadro + "347013" + "00000001";
		calcolato = L("RN02400300000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico detrazioni per oneri colonna 3
		codice = quadro + "347014" + "00000001";
		calcolato = L("RN02400400000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//teorico detrazioni per oneri colonna 4
		codice = quadro + "347015" + "00000001";
		calcolato = L("RN02400500000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice}, "4684" );
		
		//credito residuale formazione
		codice = quadro + "347021" + "00000001";
		// The bound starts at minus LM040005 and adds CR010005 and CR010004 for each CR module,
		// e.g. LM040005 = 100 and one module holding 300 and 200 give 400; with no CR modules it
		// stays at minus LM040005.
		calcolato = -(L("LM04000500000001"));
		for ( int indmod=1 ; indmod <= doc.dich.maxModuliDaQuadro("CR") ; indmod++ )
		{
			String mioModello = Util.formNum(8, indmod);
			calcolato = calcolato + L("CR010005" + mioModello) + L("CR010004" + mioModello);
		}
		if ( L(codice) > calcolato  )
			DIA(rc_bloccante, "1027", codice, S(codice), calcolato);

		//ritenute operate all'italia non rimborsabili colonna 1
		codice = quadro + "347026" + "00000001";
		calcolato = L("RN03000300000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//ritenute operate all'italia non rimborsabili colonna 2
		codice = quadro + "347027" + "00000001";
		calcolato = L("RN03000600000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//ritenute operate all'italia non rimborsabili colonna 3
		codice = quadro + "347028" + "00000001";
		calcolato = L("RN03000800000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//controvalore detrazioni generali superstiti colonna 2
		codice = quadro + "347031" + "00000001";
		calcolato = L("RP03400500000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);

		//controvalore detrazioni generali superstiti colonna 3
		codice = quadro + "347032" + "00000001";
		calcolato = L("RP03400400000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//controvalore detrazioni generali superstiti colonna 4
		codice = quadro + "347033" + "00000001";
		calcolato = L("RP03400300000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);

		//controvalore detrazioni personali colonna 2
		codice = quadro + "347036" + "00000001";
		calcolato = L("RP03300300000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//controvalore detrazioni personali colonna 3
		codice = quadro + "347037" + "00000001";
		calcolato = L("RP03600300000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//controvalore detrazioni personali colonna 4
		codice = quadro + "347038" + "00000001";
		calcolato = L("RP03600400000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
		//deduzioni carichi famiglia ss: reddito non tassato
		codice = quadro + "347039" + "00000001";
		// The bound is the difference of two RN032 columns, 004 minus 005.
		calcolato = L("RN03200400000001") - L("RN03200500000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);

		//deduzioni carichi famiglia ado: reddito non tassato
		codice = quadro + "347040" + "00000001";
		calcolato = L("RN03200700000001") - L("RN03200800000001");
		if ( L(codice) > calcolato  )
			DIA(rc_conferma, "1027", codice, S(codice), calcolato);
		
// Runs after every check above and reads totals columns 006 and 007.
calcolaAgevolazioneRiga();
}

	/**
	 * For each module and each of the four detail rows, column 007 is the row's share of totals
	 * column 007, in proportion to its column 005 over totals column 006, rounded; e.g. 2000 /
	 * 8000 * 1000 = 250. Column 009 then takes 008 minus that 007 through getValoreSePositivo.
	 */
	void calcolaAgevolazioneRiga()
	{
		for (int indmod=1 ; indmod <= getNumMaxMod() ; indmod++ )
		{
			String modulo = Util.formNum(8, indmod);

			for ( int indriga = 0 ; indriga < 4 ; indriga++ )
			{
				String nRiga = Util.formNum(3, primaRiga + indriga);
				
				String codiceCampo = quadro + nRiga + "007" + modulo;
				
				long calcolato = Math.round( D(quadro + nRiga + "005" + modulo) / L(quadro + nRigaTotali + "006" + "00000001" ) * D(quadro + nRigaTotali + "007" + "00000001" ) );
				inserisciCampo(codiceCampo, calcolato);
				controllaMoltiplicazione(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP );
	
				codiceCampo = quadro + nRiga + "009" + modulo;
				// Reads column 007 after the insert above, so the two steps must stay in this
				// order.
				calcolato = getValoreSePositivo(L(quadro + nRiga + "008" + modulo) - L(quadro + nRiga + "007" + modulo));
				inserisciCampo(codiceCampo, calcolato);
				controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP );
			}
		}
	}


	/**
	 * For every module whose detail row holds any data, columns 001 and 005 are required, and the
	 * column held in codice_fiscale decides the rest. When that column is absent, 002 is required
	 * and at most n_max_periodi, and 004 is required. When it is present, 002, 003 and 004 must be
	 * empty, raising code 4691.
	 */
	protected void controlloRigaZonaFranca(String nRiga, String nRigaTotali)
	{
		String modulo = null;
		String codiceCampo = null;
		String codiceRiga = null; 
		
		double param1 = 0, param2 = 0 ;
		
			for ( int indmod=1 ; indmod <= getNumMaxMod() ; indmod++ )
			{
				modulo = Util.formNum(8, indmod);
				codiceRiga = quadro + nRiga;
				
				if ( isPresenteDatoNelRigo(codiceRiga,modulo) )
				{
					
					codiceCampo = quadro + nRiga + "001" + modulo;
					controllaCampoObbligatorio( codiceCampo );
					
					codiceCampo = quadro + nRiga + "002" + modulo;
					if ( !doc.esisteCampo(quadro + nRiga + codice_fiscale + modulo))
					{
						controllaCampoObbligatorio( codiceCampo );
						controllaMinoreUguale(codiceCampo, n_max_periodi, d.getInf().BLOCCANTE_NO_BP );
					} else
					{
						if ( doc.esisteCampo(codiceCampo) )
							DIA(d.getInf().BLOCCANTE_NO_BP, "4691", codiceCampo, S(codiceCampo),"");
					}
					
					codiceCampo = quadro + nRiga + "003" + modulo;
					if (  doc.esisteCampo(quadro + nRiga + codice_fiscale + modulo)  )
					{
						if ( doc.esisteCampo(codiceCampo) )
							DIA(d.getInf().BLOCCANTE_NO_BP, "4691", codiceCampo, S(codiceCampo),"");
					}
					
					codiceCampo = quadro + nRiga + "004" + modulo;
					if ( !doc.esisteCampo(quadro + nRiga + codice_fiscale + modulo) )
						controllaCampoObbligatorio( codiceCampo );		
					else
					{
						if ( doc.esisteCampo(codiceCampo) )
							DIA(d.getInf().BLOCCANTE_NO_BP, "4691", codiceCampo, S(codiceCampo),"");
					}
					
					codiceCampo = quadro + nRiga + "005" + modulo;
					controllaCampoObbligatorio( codiceCampo );

					// Column 005 is capped by the smaller of column 004 and 100000 + 5000 times
					// column 003, e.g. 003 = 2 gives 110000; the cap is skipped when the
					// codice_fiscale column exists.
					if ( !doc.dich.esisteCampo(quadro + nRiga + codice_fiscale + modulo) )
					{
						param1 = D(quadro + nRiga + "004" + modulo);
						param2 = 100000 + 5000 * D(quadro + nRiga + "003" + modulo);
						controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, d.getInf().BLOCCANTE_NO_BP );
					}
				}
			}
			
		}
	
	
}
