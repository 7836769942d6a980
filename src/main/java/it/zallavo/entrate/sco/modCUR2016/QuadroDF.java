/*
 * Runs the DF-frame checks for each existing module, using fields keyed as frame + row "001" +
 * column + module. It raises coded diagnostics through DIA and hands section-specific checks to
 * Sezione subclasses, each run through liquida. The confirm flag, the tax-code value and the BE/BF
 * annotation flag are read once per call and shared by all modules. A module is first tested for
 * conflicting section combinations. Extraordinary-operations modules skip the section checks, and
 * every existing module ends with a VerificaFlagConferma pass.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidator for the DF frame; the constructor fixes the frame code to "DF" for Quadro, and
 * liquidaComponente does all the checking.
 */
public class QuadroDF extends Quadro implements ConstantCUR16 {

	/*
	 * Dichiarazione dei Indennità e di assegni una tantum diversi da quelli di fine
	 * rapporto di lavoro subordinato
	 */

	private boolean isBEoBF;

	@Override
	protected void liquidaComponente() {

		// The confirm flag is read from a DA field when currentSystem is 1 and from a DF field
		// otherwise.
		String flagConferma=doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900600000001":"DF99900600000001");

		// With flag "1", gravError becomes 8 and, unless CONFERMA is itself 8, codMessErr becomes
		// 100. A soft check such as 9007 is then emitted as code 9107 at severity 8; otherwise it
		// keeps severity CONFERMA and its base code.
		int gravError = flagConferma.equals("1")?8:(d.getInf().CONFERMA);

		int codMessErr=gravError==d.getInf().CONFERMA?0:100;

		// This trimmed value is passed as the last argument of every DIA call here; its source
		// field depends on currentSystem, like the confirm flag.
		String valueCfPerc=doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900100000001":"DA00200100000001").trim();

		boolean assistenza=d.getInf().currentSystem==0;

		// 7024 is raised only when currentSystem is 0, field DA99900500000001 is "A" and the frame
		// exists at all.
		if (assistenza) {

			if (S("DA99900500000001").equals("A")) {
				if (doc.dich.esisteQuadro(quadro)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"7024","","","","",valueCfPerc);}
			}
		}

		// Every field of this frame is read on row 001.
		String riga="001";

		UtilityCUR util = new UtilityCUR(d, doc);
		// isBEoBF is recomputed on each call before the loop, so it reflects only the current run;
		// it relaxes check 9004, gates 9007 and is handed to the summary section.
		isBEoBF=util.isAnnotazionePresente("BE") || util.isAnnotazionePresente("BF");
		// Module numbers run from 1 to the highest module the frame reports; gaps are skipped by
		// the existence test below.
		for (int indmod = 1; indmod <=doc.dich.maxModuliDaQuadro(quadro); indmod++) 
		{
			// The formatted module number is appended to every field key, e.g. quadro + "001" +
			// "814" + modulo for the start date.
			String modulo=Util.formNum(8, indmod);
			if (!doc.dich.esisteModulo(modulo)) continue;

			// Column groups per section; a section counts as present in this module when any one
			// of its columns exists.
			String[] colsRapportoLavoro=new String[]{"814","815","816","817","818","819"};


			String[] colsIndennitaEquipollenti=new String[]{"A20","B20","A21","B21","A22","B22","823","824","825","826","827","828","829","830","831","832","833","834"};
			String[] colsTFRal31122000=new String[]{"A35","B35","A36","B36","A37","B37","838","839","840","841","842","843","844","845","846","847","848","849","850","851","852","853"};
			String[] colsTFRdal112001=new String[]{"854","855","856","A57","B57","A58","B58","A59","B59","860","861","862","863","864","865","866","867","868","869","870","871","872","873"};
			String[] colsPrestazioniAl31122000=new String[]{"874","A75","B75","876","877","878","879","880","881","882"};
			String[] colsPrestazioniDal112001Al31122006=new String[]{"A83","B83","884","885","886","887","888","889","890","891"};
			String[] colsRapportiCessati=new String[]{"892","893"};
			String[] colsDatiRiepilogativi=new String[]{"894","895","A96","B96","A97","B97","898","899","900","901","902","903","904","905","906","907","908","909","910","911"};


			boolean isSezIndennitaEquipollenti=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsIndennitaEquipollenti,modulo);
			boolean isSezTFRal31122000=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsTFRal31122000,modulo);
			boolean isSezTFRdal112001=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsTFRdal112001,modulo);
			boolean isSezPrestazioniAl31122000=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsPrestazioniAl31122000,modulo);
			boolean isSezPrestazioniDal112001Al31122006=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsPrestazioniDal112001Al31122006,modulo);
			boolean isSezRapportiCessati=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsRapportiCessati,modulo);
			boolean isDatiRiepilogativi=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsDatiRiepilogativi,modulo);
			boolean isRapportoLavoro=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsRapportoLavoro,modulo);



			boolean isTuttoTFR=isSezIndennitaEquipollenti || isSezTFRal31122000 || isSezTFRdal112001;
			boolean isTuttoPrestazioni=isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006 || isSezRapportiCessati;

			// True for any DF data at all in the module; passed only to the summary section.
			boolean isTFRePrestazioniCompleto=isRapportoLavoro || isTuttoTFR || isTuttoPrestazioni || isDatiRiepilogativi;


			// Both dates are read even when absent, so every date test below checks the field's
			// existence first.
			String dataInizio = S(quadro + riga + "814"+modulo);
			String dataFine = S(quadro + riga + "815"+modulo);

			// -------------------------------------------------------------------------------------------
			// Controlli cumulativi
			//------------------------------------------------------------------------------------------- 


			if(isSezIndennitaEquipollenti && (isSezTFRal31122000 || isSezTFRdal112001 || isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006)) {
				// 9024 to 9026 make indemnities, TFR (either period) and benefits (either period)
				// mutually exclusive in a module. Each conflict is reported from each side, so one
				// mixed module raises two or three codes. The location uses three spaces in place
				// of a column.
				DIA(d.getInf().BLOCCANTE_NO_BP,"9024",quadro+riga + "   "+modulo,"","","",valueCfPerc );
			}

			if((isSezTFRal31122000 || isSezTFRdal112001) && (isSezIndennitaEquipollenti || isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"9025",quadro+riga + "   "+modulo,"","","",valueCfPerc );
			}

			if((isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006) && (isSezIndennitaEquipollenti || isSezTFRal31122000 || isSezTFRdal112001)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"9026",quadro+riga + "   "+modulo,"","","",valueCfPerc );
			}

			// 9027 forbids indemnities and benefits when field B2 passes
			// CodiceFiscaleLegacy.isCodiceFiscalePF; the TFR sections stay allowed.
			if(CodiceFiscaleLegacy.isCodiceFiscalePF(S("B2")) && (isSezIndennitaEquipollenti || isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"9027",quadro+riga + "   "+modulo,"","","",valueCfPerc );
			}

			String data74="01011974";
			// True only when 815 exists and Util.isData1minoreUgualeData2(dataFine, "01011974")
			// holds. 9028 then forbids the five dated sections, and 9096 below reuses the same
			// flag.
			boolean isDataMin1974=doc.dich.esisteCampo(quadro, riga, "815", modulo) && Util.isData1minoreUgualeData2(dataFine, data74);

			if(isDataMin1974 && (isSezIndennitaEquipollenti || isSezTFRal31122000 || isSezTFRdal112001 || isSezPrestazioniAl31122000 || isSezPrestazioniDal112001Al31122006)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"9028",quadro+riga + "   "+modulo,"","","",valueCfPerc );
			}


			boolean operazioniStraordinarie=false;

			// Applies only from module 2 on, with 819 set, no indemnity, benefit or
			// ceased-relationship column, and at least one of 844, 866, 903. The three exclusion
			// lists are the TFR and summary groups minus exactly those three columns. Columns 801
			// to 808 and 814 to 818 are not tested and may be present.
			if (indmod>1 && doc.dich.esisteCampo(quadro, riga, "819", modulo) &&
					!isSezIndennitaEquipollenti && !isSezPrestazioniAl31122000 && !isSezPrestazioniDal112001Al31122006 && !isSezRapportiCessati &&
					!doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"A35","B35","A36","B36","A37","B37","838","839","840","841","842","843","845","846","847","848","849","850","851","852","853"},modulo) &&
					!doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"854","855","856","A57","B57","A58","B58","A59","B59","860","861","862","863","864","865","867","868","869","870","871","872","873"},modulo) &&
					!doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"894","895","A96","B96","A97","B97","898","899","900","901","902","904","905","906","907","908","909","910","911"},modulo) && 
					doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"844","866","903"},modulo)) 

				operazioniStraordinarie=true;


			// One variable holds each section checker in turn; only the effects of liquida matter,
			// so the reference is simply overwritten.
			Sezione sez=null;

			// Extraordinary-operations modules skip everything up to and including the summary
			// section and go straight to VerificaFlagConferma.
			if (operazioniStraordinarie==false) {
				// SEZIONE TFR

				String[] colsIsTfr=new String[]{"801","802","803","804","805","806","807","808"};
				// Used by 9001: with any of 801 to 808 set but 801 empty, 839 must equal 846 and
				// 861 must equal 868. The D values are compared with != , so there is no
				// tolerance.
				boolean isSezTFR=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsIsTfr,modulo);		

				// 	SEZIONE rapporto di lavoro (dati comuni)

				if (isSezTFR && !doc.dich.esisteCampo(quadro, riga, "801", modulo) &&  (D(quadro + riga +"839"+modulo)!=D(quadro + riga +"846"+modulo) || D(quadro + riga + "861"+modulo) !=  D(quadro + riga + "868"+modulo))) DIA(d.getInf().BLOCCANTE_NO_BP,"9001",quadro+riga + "801"+modulo,"","","",valueCfPerc);
				// 801 and 802 each require both dates: a missing start gives 9002 or 9005, a
				// missing end gives 9003 or 9006.
				if (doc.dich.esisteCampo(quadro, riga, "801", modulo)) {
					if (!doc.dich.esisteCampo(quadro, riga, "814", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9002",quadro+riga + "814"+modulo,"","","",valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "815", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9003",quadro+riga + "815"+modulo,"","","",valueCfPerc);
				}

				// 	SEZIONE Indennità erogate

				String[] colsIsErogato=new String[]{"828","832","844","851","866","871","878","886"};
				// 9004: 802 is required when any paid-amount column is set, or when 893 is set
				// without a BE or BF annotation.
				if ((doc.dich.esisteAlmenoUnCampo(quadro,riga,colsIsErogato,modulo) || (doc.dich.esisteCampo(quadro, riga, "893",modulo)  && !isBEoBF)) && !doc.dich.esisteCampo(quadro, riga, "802", modulo) ) DIA(d.getInf().BLOCCANTE_NO_BP,"9004",quadro+riga + "802"+modulo,"","","",valueCfPerc);
				if (doc.dich.esisteCampo(quadro, riga, "802", modulo)) {
					if (!doc.dich.esisteCampo(quadro, riga, "814", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9005",quadro+riga + "814"+modulo,"","","",valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "815", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9006",quadro+riga + "815"+modulo,"","","",valueCfPerc);
				}
				// 9007 is soft (severity gravError, code shifted by codMessErr). With BE or BF,
				// and with 886 and 802 set, at least one of 876, 878, 884 must be present.
				if (doc.dich.esisteCampo(quadro, riga, "886", modulo) && isBEoBF && doc.dich.esisteCampo(quadro, riga, "802", modulo) &&
						!doc.dich.esisteCampo(quadro, riga, "876", modulo) && !doc.dich.esisteCampo(quadro, riga, "878", modulo) && !doc.dich.esisteCampo(quadro, riga, "884", modulo)
						)	DIA(gravError,9007+codMessErr+"",quadro+riga + "802"+modulo,"","","",valueCfPerc);

				// 	SEZIONE Trattamento di fine rapporto

				if (!doc.dich.esisteCampo(quadro, riga, "801", modulo)) {
					// 803 and 804 are allowed only together with 801.
					if (doc.dich.esisteCampo(quadro, riga, "803", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9008",quadro+riga + "803"+modulo,"","","",valueCfPerc);
					if (doc.dich.esisteCampo(quadro, riga, "804", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9009",quadro+riga + "804"+modulo,"","","",valueCfPerc);
				}			
				// 9010 (soft): 804 requires 905. 9011 warns when 805 exceeds 804 by more than one
				// unit, e.g. with 804=100 it warns at 805=101.5 but not at 101.
				if (doc.dich.esisteCampo(quadro, riga, "804", modulo) && !doc.dich.esisteCampo(quadro, riga, "905", modulo) ) DIA(gravError,9010+codMessErr+"",quadro+riga + "905"+modulo,"","","",valueCfPerc);
				if ( (D(quadro +riga+"805"+modulo)>(D(quadro +riga+"804"+modulo)+1)) ) DIA(d.getInf().WARNING_CONTROLLI,"9011",quadro+riga + "805"+modulo,"","","",valueCfPerc);

				// 806 needs 802 (9012) and 903 (9013, soft). 807 may exceed 806 by at most one
				// before warning 9014, the same tolerance as 805 against 804.
				if (!doc.dich.esisteCampo(quadro, riga, "802", modulo) && doc.dich.esisteCampo(quadro, riga,  "806", modulo) ) DIA(d.getInf().BLOCCANTE_NO_BP,"9012",quadro+riga + "806"+modulo,"","","",valueCfPerc);
				if (doc.dich.esisteCampo(quadro, riga, "806", modulo) && !doc.dich.esisteCampo(quadro, riga,  "903", modulo) ) DIA(gravError,9013+codMessErr+"",quadro+riga + "903"+modulo,"","","",valueCfPerc);

				if ( (D(quadro +riga+"807"+modulo)>(D(quadro +riga+"806"+modulo)+1)) )  DIA(d.getInf().WARNING_CONTROLLI,"9014",quadro+riga + "807"+modulo,"","","",valueCfPerc);

				// 9015: 808 needs 801 or 802.
				if (doc.dich.esisteCampo(quadro, riga, "808", modulo) && !doc.dich.esisteCampo(quadro, riga, "801", modulo) && !doc.dich.esisteCampo(quadro, riga, "802", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9015",quadro+riga + "808"+modulo,"","","",valueCfPerc);

				// -------------------------------------------------------------------------------------------
				// Controlli sul periodo di maturazione del trattamento di fine rapporto – data iniziale e data finale
				//------------------------------------------------------------------------------------------- 

				String dataMax="01012016";
				// Thresholds are in ggmmaaaa form. The 01012016 test gives blocking 9017 and runs
				// first, so the soft 9018 for 18122015 is reached only for start dates the first
				// test let through.
				String dataMax1="18122015";
				// This list is wider than colsIsErogato; a missing start or end date while any of
				// these exist gives 9016 or 9019.
				String[] colsErogatoPresente=new String[]{"824","828","830","832","840","844","849","851","862","866","869","871","876","878","882","884","886"};
				boolean campiErogatopresenti=doc.dich.esisteAlmenoUnCampo(quadro,riga,colsErogatoPresente,modulo);


				if (!doc.dich.esisteCampo(quadro, riga, "814", modulo) && campiErogatopresenti) DIA(d.getInf().BLOCCANTE_NO_BP,"9016",quadro+riga + "814"+modulo,"","","",valueCfPerc);
				if (doc.dich.esisteCampo(quadro, riga, "814", modulo) ) {
					if (Util.isData1minoreUgualeData2(dataMax, dataInizio)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"9017",quadro+riga + "814"+modulo,"","","",valueCfPerc);
					} else if (Util.isData1minoreUgualeData2(dataMax1, dataInizio)) {
						DIA(gravError,9018+codMessErr+"",quadro+riga + "814"+modulo,"","","",valueCfPerc);
					}

				}
				if (!doc.dich.esisteCampo(quadro, riga, "815", modulo) && campiErogatopresenti) DIA(d.getInf().BLOCCANTE_NO_BP,"9019",quadro+riga + "815"+modulo,"","","",valueCfPerc);
				// 9020 applies only the 01012016 threshold to the end date, with no soft band.
				if (doc.dich.esisteCampo(quadro, riga, "815", modulo) && Util.isData1minoreUgualeData2(dataMax, dataFine)) DIA(d.getInf().BLOCCANTE_NO_BP,"9020",quadro+riga + "815"+modulo,"","","",valueCfPerc);
				// 9021: 816 may exceed 839 by up to 2, e.g. with 839=1000 it fails at 816=1003 and
				// passes at 1002.
				if (	D(quadro + riga + "816"+modulo)>D(quadro + riga + "839"+modulo)+2) DIA(d.getInf().BLOCCANTE_NO_BP,"9021",quadro+riga + "816"+modulo,"","","",valueCfPerc);

				// -------------------------------------------------------------------------------------------
				// Controlli su dati specifici trattamento di fine rapporto
				//------------------------------------------------------------------------------------------- 

				String data2001="31122000";
				// 9022 is soft and uses the end date against 31122000. This call uses the
				// single-key form of esisteCampo with the full field key.
				if (doc.dich.esisteCampo(quadro, riga, "818", modulo) && doc.dich.esisteCampo(quadro + riga + "815"+modulo) && Util.isData1minoreUgualeData2(dataFine, data2001)) DIA(gravError,9022+codMessErr+"",quadro+riga + "818"+modulo,"","","",valueCfPerc);
				// 9023 (soft): 819 must differ from B2, which is trimmed before comparing while
				// 819 is not.
				if (doc.dich.esisteCampo(quadro, riga, "819", modulo) && S(quadro + riga + "819"+modulo).equals(S("B2").trim()) ) DIA(gravError,9023+codMessErr+"",quadro+riga + "819"+modulo,"","","",valueCfPerc);

				// -------------------------------------------------------------------------------------------
				// SEZIONE Indennità e di assegni una tantum diversi da quelli di fine rapporto di lavoro subordinato
				//------------------------------------------------------------------------------------------- 

				if (isSezIndennitaEquipollenti) {
					// Each section present gets its own checker. Indemnities receive the section
					// flag itself, which is true here, and no gravError. Both TFR sections and
					// benefits to 2000 receive gravError; benefits 2001 to 2006 receive neither.
					sez = new SezioneDFindennitaEquipollentiEdAltreIndennita(d, doc, valueCfPerc,isSezIndennitaEquipollenti,modulo);
					sez.liquida();	
				}

				// -------------------------------------------------------------------------------------------
				// SEZIONE Trattamento di fine rapporto liquidato al 31/12/2000
				//------------------------------------------------------------------------------------------- 

				if (isSezTFRal31122000) {
					sez = new SezioneDFtfrAl31122000(d, doc, valueCfPerc,gravError,modulo);
					sez.liquida();	
				}

				// -------------------------------------------------------------------------------------------
				// SEZIONE Trattamento di fine rapporto liquidato dal 01/01/2001
				//------------------------------------------------------------------------------------------- 

				if (isSezTFRdal112001) {
					sez = new SezioneDFtfrDal112001(d, doc, valueCfPerc,gravError,modulo);
					sez.liquida();	
				}

				// -------------------------------------------------------------------------------------------
				// SEZIONE Prestazioni di fine rapporto liquidate al 31/12/2000
				//------------------------------------------------------------------------------------------- 

				if (isSezPrestazioniAl31122000) {
					sez = new SezioneDFprestazioniAl31122000(d, doc, valueCfPerc,gravError,modulo);
					sez.liquida();	
				}

				// -------------------------------------------------------------------------------------------
				// SEZIONE Prestazioni di fine rapporto liquidate dal 01/01/2001 al 31/12/2006
				//------------------------------------------------------------------------------------------- 
				if (isSezPrestazioniDal112001Al31122006) {
					sez = new SezioneDFprestazioniDal112001Al31122006(d, doc, valueCfPerc,modulo);
					sez.liquida();	
				}

				// -------------------------------------------------------------------------------------------
				// Controlli su retribuzione media e aliquota

				boolean retribMedia=doc.dich.esisteCampo(quadro, riga, "890", modulo);
				// 890 and 891 must appear together (9094, 9095). Either one needs an end date that
				// isDateCongruenti accepts against 01101985, i.e. not after 1 October 1985, else
				// 9093.
				boolean aliquota=doc.dich.esisteCampo(quadro, riga, "891", modulo);
				boolean dataCongruente=doc.dich.esisteCampo(quadro, riga, "815", modulo) && isDateCongruenti(dataFine,"01101985");

				if ((retribMedia || aliquota) && !dataCongruente)	DIA(d.getInf().BLOCCANTE_NO_BP,"9093",quadro+riga + "815"+modulo,"","","",valueCfPerc);
				if (retribMedia && !aliquota)	DIA(d.getInf().BLOCCANTE_NO_BP,"9094",quadro+riga + "891"+modulo,"","","",valueCfPerc);
				if (aliquota && !retribMedia)	DIA(d.getInf().BLOCCANTE_NO_BP,"9095",quadro+riga + "890"+modulo,"","","",valueCfPerc);

				// -------------------------------------------------------------------------------------------
				// Sezione rapporti cessati entro il 01/01/1974
				//------------------------------------------------------------------------------------------- 

				if (!isDataMin1974 && doc.dich.esisteCampo(quadro, riga, "892", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9096",quadro+riga + "892"+modulo,"","","",valueCfPerc);
				// 9096 above allows 892 only with an end date on or before 01011974; 892 then
				// needs 893 (9097).
				if (doc.dich.esisteCampo(quadro, riga, "892", modulo) && !doc.dich.esisteCampo(quadro, riga, "893", modulo)) DIA(d.getInf().BLOCCANTE_NO_BP,"9097",quadro+riga + "893"+modulo,"","","",valueCfPerc);
				// 9098: 893 may fall short of 892 by up to 2, e.g. with 892=500 it fails at
				// 893=497 and passes at 498.
				if (D(quadro + riga + "893"+modulo)+2<D(quadro + riga + "892"+modulo) ) DIA(d.getInf().BLOCCANTE_NO_BP,"9098",quadro+riga + "893"+modulo,"","","",valueCfPerc);


				// -------------------------------------------------------------------------------------------
				// Dati riepilogativi trattamento di fine rapporto
				//------------------------------------------------------------------------------------------- 

				sez = new SezioneDFdatiRiepilogativiTFR(d, doc, valueCfPerc,gravError,isBEoBF,isTuttoTFR,isTFRePrestazioniCompleto,modulo);
				// The summary section runs for every non-extraordinary module, even without
				// summary columns, and receives the BE/BF, all-TFR and any-data flags.
				sez.liquida();
			}
			// Confirm-flag verification runs for every existing module, including
			// extraordinary-operations ones.
			sez = new VerificaFlagConferma(d, doc, "DF");


			sez.liquida();							
		}

	}

	// true se data1 non è successiva a data2 (date nel formato ggmmaaaa)
	private boolean isDateCongruenti(final String data1, final String data2) {

		// Both dates become aaaammgg integers, e.g. "01101985" gives 19851001 and "15031990" gives
		// 19900315. Plain integer order then matches date order, so 15031990 against 01101985
		// returns false.
		int dataInizio=0;
		int dataFine=0;

		// A string that is not exactly 8 characters stays 0, so a malformed data1 always passes.
		// An 8-character string with non-digits makes Integer.parseInt throw
		// NumberFormatException.
		if (data1.length()==8) dataInizio=Integer.parseInt(data1.substring(4,8)+data1.substring(2,4)+data1.substring(0,2));
		if (data2.length()==8) dataFine=Integer.parseInt(data2.substring(4,8)+data2.substring(2,4)+data2.substring(0,2));
		if (dataFine>=dataInizio) return true;
		return false;
	}

	/**
	 * Passes the fixed frame code "DF" and the frame to liquidate to Quadro.
	 */
	public QuadroDF(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare) {
		super(d, doc, "DF", quadroDaLiquidare);
	}

}
