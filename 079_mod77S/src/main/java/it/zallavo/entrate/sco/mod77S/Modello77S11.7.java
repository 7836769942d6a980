package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011{
	private String cfDip = "";
	private boolean isRiscatto = false;
	boolean isTitoloGHL = false;
	boolean isIndennita = false;
	boolean isAltre = false;
	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
	boolean isPrestazioni31_12_2000 = false;
	boolean isPrestazioni1_1_2007 = false;
	boolean isDataNoMin2010 = false;
	boolean isDataMin1974 = false;
	private String dataInizio = "";
	private String dataFine = "";


	/**
	 * 
	 * DB TFR
	 * 
	 * @param modulo
	 */
	private int liquidaDBTfr(String modulo)
	{
		int rc = 0; // return code

		String quadro = "DB";
		String riga = "";

		// Rows are numbered from 1 up to the highest row present in this quadro and module; a
		// module with no DB rows runs no iterations and returns 0.
		int numMaxRighi = ((Dichiarazione77S11) dich).maxRigaDaQuadroModulo(quadro, modulo);          //numero righi quadro db
		for (int indriga = 1; indriga <= numMaxRighi; indriga++)
		{
			// Row keys are three digits, e.g. row 7 becomes "007", so keys read like "DB007134"
			// plus the module.
			riga = Util.formNum(3, indriga);

			//qualunque tfr (134-141)
			String colOperaStrDel[] = { "134", "135", "136", "137", "138", "139", "140", "141" };
			boolean isTfr = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//TITOLO DICHIARANTE(147-148) + T. D.
			String colTitolo[] = {"142","143","144","145","146"};
			// The first array is replaced before use, so the title test only looks at 147-152.
			colTitolo = new String[] {"147", "148", "149", "150","151","152"};
			boolean isRappLavoro = dich.esisteAlmenoUnCampo(quadro, riga, colTitolo, modulo);

			//presenza isIndennita (153-160)
			colOperaStrDel = new String[] { "A53", "B53", "A54", "B54", "A55", "B55", "156", "157", "158", "159", "160" };
			// These flags are instance fields, not locals: they are overwritten on every row and
			// the helper checks called later for the same row read them.
			isIndennita = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza altre operazioni (161-165)
			colOperaStrDel = new String[] { "161", "162", "163", "164", "165" };
			isAltre = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza TFR ed anticipazioni al 31_12_2000 (166-185)
			colOperaStrDel = new String[] { "A66", "B66", "A67", "B67", "A68", "B68", "169", "170", "171", "172", "173", "174", "175", "176", "177", "178", "179", "180", "181", "182", "183", "184", "185" };
			boolean isTfrAl31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza TFR ed anticipazioni dal 01_01_2001 (186-203)
			colOperaStrDel = new String[] { "A86", "B86", "A87", "B87", "A88", "B88", "189", "190", "191", "192", "193", "194", "195", "196", "197", "198", "199", "200", "201", "202", "203" };
			boolean isTfrDal1_1_2001 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza dettaglio prestazioni al 31_12_2000
			colOperaStrDel = new String[] { "204", "A05", "B05", "206", "207", "208", "209", "210", "211", "212" };
			isPrestazioni31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza dettaglio prestazioni dal 01_01_2001/al 31_12_2006
			colOperaStrDel = new String[] { "A13", "B13", "214", "215", "216", "217", "218", "219" };
			isPrestazioni1_1_2001_al_31_12_2006 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza dettaglio prestazioni  dal 01_01_2007
			colOperaStrDel = new String[] { "C20", "D20", "221", "222", "223", "224" };
			isPrestazioni1_1_2007 = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);

			//presenza altri dati (225-245)
			colOperaStrDel = new String[] { "225", "226", "227", "228", "229", "230", "A31", "B31", "A32", "B32", "233", "234", "235", "236", "237", "238", "239", "240", "241", "242", "243", "244", "245" };
			boolean isResto = dich.esisteAlmenoUnCampo(quadro, riga, colOperaStrDel, modulo);
			boolean isTfrAll = false;
			// isTfrAll leaves out 134-141 on purpose so that 247 can be tested against the other
			// data alone; isTfrCompleto below adds them back.
			isTfrAll = isIndennita || isAltre || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007 ||
					isPrestazioni31_12_2000 || isRappLavoro || isTfrAl31_12_2000 || isTfrDal1_1_2001 || isResto;

			boolean isTfrCompleto = false;
			isTfrCompleto  = isTfrAll || isTfr;

			// indennita o altre operazioni incompatibili con TFR e prestazioni
			if ((isIndennita || isAltre) &&
					(isTfrAl31_12_2000 || isTfrDal1_1_2001 
							|| isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007) ) {
				// The three incompatibility checks overlap, so one conflicting row can raise 6014,
				// 6151 and 6015 together.
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6014",
						quadro + riga +"   "+modulo, "", "", "", cfDip);	
			}

			// TFR incompatibile con indennita, altre operazioni e prestazioni
			if ((isTfrAl31_12_2000 || isTfrDal1_1_2001) &&
					(isIndennita || isAltre || 
							isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)
					) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6151",
						quadro + riga +"   "+modulo, "", "", "", cfDip);	
			}

			// prestazioni
			if ((isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)  
					&& (isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6015",
						quadro + riga +"   "+modulo, "", "", "", cfDip);
			}
 
			//operazione straordinaria
			boolean opStra = false;
			// Same lists as the 2000 and 2001 groups above but without 173 and 193, which are
			// tested separately inside the straordinaria rule.
			String colTfr2000OpStr[] = { "A66", "B66", "A67", "B67", "A68", "B68", "169", "170", "171", "172", "174", "175", "176", "177", "178", "179", "180", "181", "182", "183", "184", "185"};
			String colTfr2001OpStr[] = { "A86", "B86", "A87", "B87", "A88", "B88", "189", "190", "191", "192", "194", "195", "196", "197", "198", "199", "200", "201", "202", "203"};
			// A row is an operazione straordinaria only if 152 is set, at least one of 173, 193,
			// 239 is filled and none of the other TFR amounts is (the final false argument is read
			// here as "all absent"); such rows skip the detailed checks.
			if (dich.esisteCampo(quadro, riga, "152", modulo)) {
				if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{ "173", "193", "239" }, modulo) && dich.esistenzaTuttiCampi(quadro, riga, colTfr2000OpStr, modulo, false) && dich.esistenzaTuttiCampi(quadro, riga, colTfr2001OpStr, modulo, false))
					opStra = true;
			}

			// Detailed checks run only for rows that carry TFR data, have no 247 and are not an
			// operazione straordinaria.
			if (isTfrCompleto && !dich.esisteCampo(quadro, riga, "247", modulo) && !opStra)
			{	
				// se annotazione BE o BF siamo in presenza di riscatto anni di serv.
				isRiscatto = isAnnotazionePresente("BE", indriga, indriga, modulo) || isAnnotazionePresente("BF", indriga, indriga, modulo);

				// When matured TFR (170/190) differs from the related amount (175/195), 134 must
				// be filled, unless this is a riscatto.
				if( isTfrCompleto && !isRiscatto &&
						( L(quadro + riga + "170" + modulo) != L(quadro + riga + "175" + modulo) ||
								L(quadro + riga + "190" + modulo) != L(quadro + riga + "195" + modulo) ) &&    
								!dich.esisteCampo(quadro, riga, "134", modulo) ) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6278", //-	6278
							quadro + riga + "134" + modulo, S(quadro + riga + "134" + modulo), "", "", cfDip);
				}

				// 135 richiesto se presenti gli importi elencati
				if (!dich.esisteCampo(quadro, riga, "135", modulo) &&
						(dich.esisteCampo(quadro, riga, "159", modulo) || 
								dich.esisteCampo(quadro, riga, "163", modulo) ||
								dich.esisteCampo(quadro, riga, "173", modulo) ||
								dich.esisteCampo(quadro, riga, "180", modulo) ||
								dich.esisteCampo(quadro, riga, "184", modulo) ||
								dich.esisteCampo(quadro, riga, "193", modulo) ||
								dich.esisteCampo(quadro, riga, "198", modulo) ||
								dich.esisteCampo(quadro, riga, "202", modulo) ||
								dich.esisteCampo(quadro, riga, "208", modulo) && !isAnnotazionePresente("BE", indriga, indriga, modulo) ||
								dich.esisteCampo(quadro, riga, "216", modulo) ||
								dich.esisteCampo(quadro, riga, "228", modulo))) {
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6323",
							quadro + riga + "135" + modulo, S(quadro + riga + "135" + modulo), "", "", cfDip);
				}

				// 136 richiede 134
				if (dich.esisteCampo(quadro, riga, "136", modulo) &&
						!dich.esisteCampo(quadro, riga, "134", modulo))
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
							quadro + riga + "136"+modulo, S(quadro + riga + "136"+modulo), "", "", cfDip);
				}

				// 137 richiede 134
				if (dich.esisteCampo(quadro, riga, "137", modulo) && !dich.esisteCampo(quadro, riga, "134", modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
							quadro + riga + "137"+modulo, S(quadro + riga + "137"+modulo), "", "", cfDip);
				}

				// 138 non superiore a 137
				if (L(quadro + riga + "138" + modulo) > L(quadro + riga + "137" + modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6321",
							quadro + riga + "138"+modulo, S(quadro + riga + "138"+modulo), "", "", cfDip);
				}

				// 139 richiede 135
				if (dich.esisteCampo(quadro, riga, "139", modulo) && !dich.esisteCampo(quadro, riga, "135", modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6051",
							quadro + riga + "139"+modulo, S(quadro + riga + "139"+modulo), "", "", cfDip);
				}

				// 140 non superiore a 139
				if (L(quadro + riga + "140" + modulo) > L(quadro + riga + "139" + modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6386", //- 6386	
							quadro + riga + "140"+modulo, S(quadro + riga + "140"+modulo), "", "", cfDip);
				}

				// 141 richiede 134 o 135
				if (dich.esisteCampo(quadro, riga, "141", modulo) &&
						!dich.esisteCampo(quadro, riga, "134", modulo) &&
						!dich.esisteCampo(quadro, riga, "135", modulo)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6043",
							quadro + riga + "141"+modulo, S(quadro + riga + "141"+modulo), "", "", cfDip);
				}

				// Gestione Titolo dichiarante
				String dataMax = "01012011";
				// Dates are ddMMyyyy strings compared through Util, not as text.
				String dataMax1="18122010";
				dataInizio= S(quadro + riga + "147"+modulo);
				//Data inizio
				if (!codFiscDichiarante.equals("80078750587")) {
					if (!dich.esisteCampo(quadro, riga, "147", modulo)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", 		// 6348
								quadro + riga + "147"+modulo, S(quadro + riga + "147"+modulo), "", "", cfDip);
					}
					if (!dich.esisteCampo(quadro, riga, "148", modulo)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", 		// 6348
								quadro + riga + "148"+modulo, S(quadro + riga + "148"+modulo), "", "", cfDip);
					}
				}

				if (dich.esisteCampo(quadro, riga, "147", modulo)) {
					// A start date on or after 01012011 is an error (6192); one from 18122010 up
					// to that is only a warning (6193).
					if (Util.isData1minoreUgualeData2(dataMax,dataInizio)){
						rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6192",
								quadro + riga + "147"+modulo,dataInizio,"","",cfDip);
					}
					else if (Util.isData1minoreUgualeData2(dataMax1,dataInizio)) {
						rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6193",
								quadro + riga + "147"+modulo,dataInizio,"","",cfDip);	
					}
				}
				
				//data fine di competenza
				dataFine = S(quadro + riga + "148"+modulo);
				if (dich.esisteCampo(quadro, riga, "148", modulo)) {
					// An end date before the start date gives 6203; otherwise an end date on or
					// after 01012011 only gives a warning.
					if (! Util.isData1minoreUgualeData2(dataInizio, dataFine)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6203", 	//- 6203	
								quadro + riga + "148"+modulo, dataFine, "", "", cfDip);
					}
					else if (Util.isData1minoreUgualeData2(dataMax, dataFine)){
						rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6192",
								quadro + riga + "148"+modulo,dataFine,"","",cfDip);
					}
				}
				
				// 149 non superiore a 170
				long quotaEcc = L(quadro+riga+ "149" + modulo);
				long tfrMaturato = L(quadro+ riga + "170" + modulo);
				if (quotaEcc > tfrMaturato) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6178", 		// 6178
							quadro + riga + "149"+modulo, S(quadro + riga + "149"+modulo), "", "", cfDip);
				}

				//151-152 (T/D) 
				String data2001 = "31122000";			
				if (dich.esisteCampo(quadro, riga, "151", modulo) && Util.isData1minoreUgualeData2(dataFine, data2001)) 
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6064",
							quadro + riga + "151"+modulo, S(quadro + riga + "151"+modulo), "", "", cfDip);
				} 
				// 152 filled but equal to the trimmed BS(2) value raises warning 6080.
				if (dich.esisteCampo(quadro, riga, "152", modulo) && S(quadro + riga + "152" + modulo).equals(BS(2).trim())) 
				{
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6080",
							quadro + riga + "152"+modulo, S(quadro + riga + "152"+modulo), "", "", cfDip);
				}

				// data fine di competenza non successiva al 01011974
				String data74 = "01011974";          
				// This uses the single-key esisteCampo overload, built from the same row and
				// module.
				isDataMin1974 = dich.esisteCampo(quadro+ riga + "148" + modulo) &&
						Util.isData1minoreUgualeData2(dataFine, data74);

				String dataMin = "01012010";    
				// data inizio maggiore o uguale 01012010
				isDataNoMin2010 = Util.isData1minoreUgualeData2(dataMin,dataInizio);
				//titolo G, H o L
				String titolo = S(quadro + riga + "197"+modulo);
				// The title comes from field 197 and is kept in a field for the helpers.
				if (titolo.equals("G") || titolo.equals("H") || titolo.equals("L")) {
					isTitoloGHL = true;
				}
				else
					isTitoloGHL = false;

				//lavoratori con periodi di anzianita' pregressi al 01011974
				if (isDataMin1974) {
					if (isIndennita) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6016",
								quadro + riga + "   " + modulo, "", "", "", cfDip);

					}
					if (isAltre) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6031",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}

					if (isTfrAl31_12_2000)
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6030",
								quadro + riga + "   " + modulo, "", "", "", cfDip);

					if (isTfrDal1_1_2001)
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6079",
								quadro + riga + "   " + modulo, "", "", "", cfDip);

					if (isPrestazioni31_12_2000) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6026",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
					if (isPrestazioni1_1_2001_al_31_12_2006) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6035",
								quadro + riga + "   " + modulo, "", "", "", cfDip); 
					}
					if (isPrestazioni1_1_2007) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6389",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
				}

				// sostPNF is inherited; when false, indemnities and benefits are errors in any
				// row.
				if (!sostPNF) {
					if (isIndennita || isAltre)
					{
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6276",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
					if (isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007 ) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6277",
								quadro + riga + "   " + modulo, "", "", "", cfDip);
					}
				}

				// Group checks run after the cross checks so that their diagnostics add to the
				// same rc; Util.aggRc merges each helper's code into the running one.
				if (isIndennita || isAltre)
				{
					rc = Util.aggRc(rc, liquidaDBTfrIndennita(quadro, riga, modulo));               //gestisco indennita
				}

				if (isTfrAl31_12_2000)
				{
					rc = Util.aggRc(rc, liquidaDBTfrAl31_12_2000(quadro,riga,modulo));
				}

				if (isTfrDal1_1_2001)
				{
					rc = Util.aggRc(rc, liquidaDBTfrDal1_1_2001(quadro,riga,modulo));
				}

				if (isPrestazioni31_12_2000)
				{
					rc = Util.aggRc(rc, liquidaDBTfrPrestal31_12_2000(quadro,riga,modulo));
				}

				if (isPrestazioni1_1_2001_al_31_12_2006)
				{
					rc = Util.aggRc(rc, liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(quadro,riga,modulo));
				}

				if (isPrestazioni1_1_2007)
				{
					rc = Util.aggRc(rc, liquidaDBTfrPrestDal1_1_2007(quadro,riga,modulo));
				}

				boolean retribMedia;
				boolean aliquota;
				retribMedia = dich.esisteCampo (quadro, riga, "225", modulo);
				aliquota = dich.esisteCampo( quadro, riga, "226", modulo);
				// 225 and 226 are only accepted with an end date in 148 that passes
				// isDateCongruenti against 01101985, and they must be filled together.
				boolean dataCongruente = dich.esisteCampo(quadro, riga, "148", modulo) && isDateCongruenti(dataFine,"01101985");

				if (retribMedia && !dataCongruente)
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
							quadro + riga + "225" + modulo, S(quadro + riga + "225" + modulo),"","",cfDip);
				}

				if (aliquota && !dataCongruente)
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
							quadro + riga + "226" + modulo, S(quadro + riga + "226" + modulo),"","",cfDip);
				}

				if ((retribMedia && !aliquota) || (aliquota && !retribMedia))
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095",
							quadro + riga +"225" + modulo, S(quadro + riga + "225" + modulo),"","",cfDip);
				}

				// 227 and 228 belong only to rows with seniority before 1974.
				if (!isDataMin1974 &&
						(dich.esisteCampo(quadro, riga, "227", modulo) || 
								dich.esisteCampo(quadro, riga, "228", modulo)))
				{
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6089",
							quadro + riga + "227" + modulo, "","","",cfDip);
				}

				if (dich.esisteCampo(quadro, riga, "227", modulo))
				{
					if (!dich.esisteCampo(quadro, riga, "228", modulo))
					{
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6097",
								quadro + riga + "228" + modulo, S(quadro + riga + "228" + modulo),"","",cfDip);
					}
					else if (L(quadro + riga + "228" + modulo) < L(quadro + riga + "227" + modulo))
					{
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096",
								quadro + riga + "228" + modulo, S(quadro + riga + "228" + modulo),"","",cfDip);
					}
				}

				// chiamata controlli riepilogativi
				rc = Util.aggRc(rc, liquidaDBTfrRiepilogativi(quadro, riga,modulo));
			}

			// 246 incompatibile con 247 e 248
			if (dich.esisteCampo(quadro, riga, "246", modulo) &&
					(dich.esisteCampo( quadro, riga, "247", modulo) || 
							dich.esisteCampo( quadro, riga, "248", modulo))) 
			{
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6329",
						quadro + riga + "246" + modulo, S(quadro + riga + "246" + modulo),"","",cfDip);
			}

			//Codice Trattamento Previdenziale
			if (!dich.esisteCampo(quadro, riga, "246", modulo) && S(quadro+riga+ "211" +modulo).equals("2")) 
			{
				//se 211 = 2 e' necessario compilare anche 246
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6214", 
						quadro + riga + "246" + modulo, S(quadro + riga + "246" + modulo), "", "", cfDip);
			}

			// 247 incompatibile con i dati TFR
			if (dich.esisteCampo(quadro, riga, "247", modulo) && isTfrAll)
			{
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6194",
						quadro + riga + "247" + modulo, S(quadro + riga + "247" + modulo),"","",cfDip);
			}

			if (dich.esisteCampo(quadro, riga, "247", modulo) && !dich.esisteCampo(quadro, riga, "248", modulo))
			{
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117",
						quadro + riga + "248" + modulo, S(quadro + riga + "248" + modulo),"","",cfDip);
			}

			// annotazione AA senza DA001011
			if (!dich.esisteCampo("DA001011"+modulo) &&
					isAnnotazionePresente("AA", 1, numMaxRighi, modulo))
			{

				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6523",
						"DB001249"+modulo, "", "", "", cfDip);
			}
		} //loop for


		return rc;
	}
}
