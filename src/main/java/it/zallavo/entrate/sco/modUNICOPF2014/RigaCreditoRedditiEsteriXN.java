/*
 * Variant of the foreign-income credit that works on copies instead of the declared sections. When
 * CE is absent, CR rows 1-4 are copied into XD with the same row, column and module numbering and
 * liquidated there. CE rows 1-3 and 6-8 are always copied into XE, and the XE sections are run
 * directly in a fixed order. The credit is then summed as in the parent, from the XE total and the
 * XD rows 5-6. It is stored without the tetto cap and without any diagnostics.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.liquidatori2014.SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2017.TabellaCreditiEsteriComma6;

import java.util.Enumeration;

public class RigaCreditoRedditiEsteriXN extends RigaCreditoRedditiEsteri
{
	public RigaCreditoRedditiEsteriXN (Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc)
	{
		super(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc);
	}

	protected void liquidaComponente()
	{
		//gestione crediti esteri
		//se non esiste CE creo il quadro fittizio XD				
		if (!doc.dich.esisteQuadro("CE"))
		{
			// XD is emptied before the copy, so it holds only what CR has now.
			doc.dich.eliminaQuadro("XD");
			for (Enumeration<?> listaDichiarazione=doc.dich.elements();
				                listaDichiarazione.hasMoreElements();)
			{
				Campo campo=(Campo)listaDichiarazione.nextElement();
				// Rows 5-6 are not copied. The determination section below works on the XD rows
				// 5-6 from the XD rows 1-4.
				if (campo.getQuadro().equals("CR") && (campo.getRiga().equals("001") || campo.getRiga().equals("002") || campo.getRiga().equals("003") || campo.getRiga().equals("004")))
					doc.inserisciCampo("XD"+campo.getRiga()+campo.getColonna()+campo.getNumModello(),
							           campo.getValore());                 
			}
			Quadro q=new Quadro(d,doc,"XD","XD");
			Sezione sez=new SezioneRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),1,4,"UNI14_SezioneRedditiEsteri_CR",
			D(QuadroXN.getCreditiFondi())+
			D(QuadroXN.getRedditoComplessivo())-D(QuadroXN.getPerditeCompensabili()),
			D(QuadroXN.getImpostaLorda()),D(QuadroXN.getImpostaNetta()),AltreCostanti.aliquote,false,true);
			q.aggiungi(sez);
			sez=new SezioneDeterminazioneCreditiRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),5,6,true);
			q.aggiungi(sez);
			q.liquida();
		}
		
		// XE is rebuilt on every call, whether or not CE exists.
		doc.dich.eliminaQuadro("XE");
		for (Enumeration<?> listaDichiarazione=doc.dich.elements();
			                listaDichiarazione.hasMoreElements();)
			{
				Campo campo=(Campo)listaDichiarazione.nextElement();
				if (campo.getQuadro().equals("CE") && 
					(campo.getRiga().equals("001") || campo.getRiga().equals("002") || campo.getRiga().equals("003") ||
					campo.getRiga().equals("006")|| campo.getRiga().equals("007") || campo.getRiga().equals("008"))
					)
					doc.inserisciCampo("XE"+campo.getRiga()+campo.getColonna()+campo.getNumModello(),
									   campo.getValore());
			}

			//gestione crediti esteri
			Quadro q=new Quadro(d,doc,"XE","XE");
			Sezione sez=new SezioneRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),1,3,"U14_SezioneRedditiEsteri_CE",
			D(QuadroXN.getCreditiFondi())+
			D(QuadroXN.getRedditoComplessivo())-D(QuadroXN.getPerditeCompensabili()),D(QuadroXN.getImpostaLorda()),
			D(QuadroXN.getImpostaNetta()),AltreCostanti.aliquote,false,true);
			// Each XE section is liquidated right away rather than added to the quadro, so rows
			// 1-3 are settled before the determination on rows 4-5 runs.
			sez.liquida();
			sez=new SezioneDeterminazioneCreditiRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),4,5,true);
			sez.liquida();
			// One table is shared by the comma-6 section on rows 6-8 and by the two determinations
			// after it. The table must be filled before those determinations read it.
			TabellaCreditiEsteriComma6 tabellaCrediti=new TabellaCreditiEsteriComma6();
			sez=new SezioneCreditiRedditiEsteriComma6(d,doc,q.getQuadro(),q.getNumMaxMod(),6,8,
					"U14_SezioneRedditiEsteri_CE_comma6",
					L(QuadroXN.getCreditiFondi())+
					L(QuadroXN.getRedditoComplessivo())-
					L(QuadroXN.getPerditeCompensabili()),
					L(QuadroXN.getImpostaLorda()),																					
					tabellaCrediti,true);	
			sez.liquida();
			sez=new SezioneDeterminazioneCreditiRedditiEsteriComma6(d,doc,q.getQuadro(),q.getNumMaxMod(),9,10,tabellaCrediti,true);
			sez.liquida();
			// Rows 11 and 17 are passed as a pair, unlike the other sections, which take a first
			// and last row.
			int [] righeSez_comma6_precedenti={11,17};
				sez=new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(d,doc,q.getQuadro(),q.getNumMaxMod(),righeSez_comma6_precedenti,tabellaCrediti,true);	
			sez.liquida();
			sez=new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(d,doc,q.getQuadro(),q.getNumMaxMod(),23,false);	
			sez.liquida();
			

		// Same base as the parent: RF, RG and RH credits minus the amount already claimed
		// elsewhere, plus row 4 column 4 of each RL module.
		long totCredito=L("RF10200300000001")+
		L("RG03700300000001")+
		L("RH02100100000001")-this.credito_altro_quadro;
		
		for (int	indmod=1;
			indmod<=doc.dich.maxModuliDaQuadro("RL");
			indmod++)
		{
		totCredito+=L("RL"+"004"+"004"+Util.formNum(8,indmod));
		}

		if (doc.dich.esisteQuadro("CE"))
			totCredito+=L("XE02600100000001");
		
		// Adds row 5 and row 6, column 4, for every XD module; with two modules that is four
		// fields.
		if (doc.dich.esisteQuadro("CR"))
		{
			for (int	indmod=1;
					indmod<=doc.dich.maxModuliDaQuadro("XD");
					indmod++)
			{
				String modulo=Util.formNum(8,indmod);		
				for (int	indriga=5;
					indriga<=6;
					indriga++)
			{
				String riga=Util.formNum(3,indriga);					  
				totCredito+=L("XD"+riga+"004"+modulo);
			}
			}
		}
		
		// Stored as computed. This class does not compare the declared value with it.
		inserisciCampo(this.codiceCampo,totCredito);
		
	}
}
