/*
 * Computes the foreign-income tax credit for one field and checks the declared value against it.
 * The constructor builds the field code. liquidaComponente then liquidates CR, only when CE is
 * absent, and always liquidates CE, using the QuadroRN totals. It sums the credits from RF, RG, RH
 * and every RL module, subtracts credito_altro_quadro, and adds either the CE total or CR rows
 * 5-6. The result is stored, capped at tetto for section LM, and the declared value is tested
 * against two bounds.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;

public class RigaCreditoRedditiEsteri extends Riga
{
	protected long credito_altro_quadro=0, tetto=0;
	protected String codiceCampo;

	int rc;
	
	public RigaCreditoRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc)
	{
		// Delegates with tetto 0, so on section LM the stored credit is capped at 0, and outside
		// assistance mode any positive declared value raises diagnostic 1027.
		this(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc,0);
	}
		
	public RigaCreditoRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc, long tetto)
	{
		super(d,doc,quadro,_nRiga);
		// Example: quadro "LM", row 37, column 1 gives "LM037001" + "00000001"; the
		// eight-character prefix is what diagnostics later receive as the field reference.
		this.codiceCampo=quadro+Util.formNum(3,_nRiga)+Util.formNum(3,_nColonna)+"00000001";
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}

	protected void liquidaComponente()
	{
		String diagn="5512";
		String codice="CR00100100000001";
		// Assistance mode changes both the diagnostic code and the field it is reported on.
		if (d.getInf().ASSISTENZA)
		{
			diagn="5513";
			codice=QuadroRN.getCreditiFondi();
		}
		
		//Effettuo le opportune DIA se esiste il quadro CE 
		//e sono state compilate una o più righe del quadro CR
		boolean esisteCR=false;
		// Any existing CR row 1-6 counts. CR together with CE is blocking, because the credit
		// below then takes only the CE total.
		for (int ind=1; ind <= 6; ind++)  {
			if (doc.dich.esisteQuadroRiga("CR",Util.formNum(3,ind)))
				esisteCR=true;
		}
		if (doc.dich.esisteQuadro("CE") && esisteCR) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,"");
		}

		//Se non esiste il quadro CE, liquido il quadro CR
		if (!doc.dich.esisteQuadro("CE"))
		{
			//gestione crediti esteri
			Quadro q=new Quadro(d,doc,"CR","CR");
			Sezione sez=new SezioneRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),1,4,"UNI14_SezioneRedditiEsteri_CR",
			D(QuadroRN.getCreditiFondi())+
			D(QuadroRN.getRedditoComplessivo())-D(QuadroRN.getPerditeCompensabili()),
			D(QuadroRN.getImpostaLorda()),D(QuadroRN.getImpostaNetta()),AltreCostanti.aliquote);
			q.aggiungi(sez);
			sez=new SezioneDeterminazioneCreditiRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),5,6);
			q.aggiungi(sez);	
			q.liquida();
		}
		
		Quadro q;
		// Built and liquidated on every call. Its row 26 column 1 total is added to the credit
		// only when CE exists.
		q=new QuadroCE(d,doc,"CE","U14_SezioneRedditiEsteri_CE",
			L(QuadroRN.getCreditiFondi())+
			L(QuadroRN.getRedditoComplessivo())-
			L(QuadroRN.getPerditeCompensabili()),
			L(QuadroRN.getImpostaLorda()),L(QuadroRN.getImpostaNetta()),
				AltreCostanti.aliquote, "U14_SezioneRedditiEsteri_CE_comma6", true, quadro);
		q.liquida();

		// Example: RF 100, RG and RH 0, credito_altro_quadro 30 and one RL module with 20 give 90.
		long totCredito=L("RF10200300000001")+
						L("RG03700300000001")+
						L("RH02100100000001")-this.credito_altro_quadro;

		for (int	indmod=1;
			indmod<=doc.dich.maxModuliDaQuadro("RL");
			indmod++)
			{
				totCredito+=L("RL"+"004"+"004"+Util.formNum(8,indmod));
			}
			
		// sezIA starts from the same base as totCredito. Later it adds CR rows 1-6, while
		// totCredito adds only rows 5-6 or CE.
		double sezIA=totCredito;			
			
		String quadroCrediti="CR";
		if (doc.dich.esisteQuadro("CE"))
 	    {
			quadroCrediti="CE";
			totCredito+=L("CE"+"026001"+"00000001");
		}

		if (quadroCrediti.equals("CR"))
		{
			for (int	indmod=1;
				    indmod<=doc.dich.maxModuliDaQuadro("CR");
					indmod++)
			{
				String modulo=Util.formNum(8,indmod);		
				for (int	indriga=1;
					indriga<=6;
					indriga++)
				{
					String riga=Util.formNum(3,indriga);
					// Rows 1-4 raise only the upper bound sezIA. Rows 5-6 raise both totals, so
					// sezIA is never below totCredito here.
					if (indriga<=4) sezIA+=D(quadroCrediti+riga+"004"+modulo);
					else { totCredito+=L(quadroCrediti+riga+"004"+modulo); sezIA+=L(quadroCrediti+riga+"004"+modulo); }
				}
			}
		}

		codice=this.codiceCampo;

		if (quadro.equals("LM"))
		{
			// Reads the declared field before the computed value is stored.
			if (!d.getInf().ASSISTENZA && D(codice)  > tetto)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),tetto);
		
			if (totCredito>tetto) totCredito=tetto;
		}
		inserisciCampo(codice,totCredito);

		int rcAppoConferma=d.getInf().CONFERMA;
		int rcAppoBloccante=d.getInf().BLOCCANTE_NO_BP;
		diagn="4248";
		if (quadro.equals("LM")) diagn="4249";
		// rc 4 makes both the blocking and the confirmation diagnostic use severity 4.
		if (rc==4) {rcAppoBloccante=4; rcAppoConferma=4;}
		if (quadroCrediti.equals("CR"))
		{
			// Example: sezIA 150 and totCredito 100. A declared 160 is blocking, 120 only asks for
			// confirmation, and 100 passes.
			if (D(codice)>sezIA) 
				DIA(rcAppoBloccante,diagn,codice.substring(0,8),S(codice),sezIA);				
			else if (D(codice)>totCredito)
				DIA(rcAppoConferma,diagn,codice.substring(0,8),S(codice),totCredito);
		}
		else
		if (D(codice)>totCredito)
			DIA(rcAppoConferma,diagn,codice.substring(0,8),S(codice),totCredito);
	}
}
