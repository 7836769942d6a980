/*
 * Extends the base RW computation with two running totals. Each controllaIVIE_IVAFE call for a row
 * and module works only while field 020 is absent: it fills fields 011, 013, 015 and 017, checks
 * 014, and adds 015 into totale_IVAFE and 017 into totale_IVIE. liquidaComponente reads these
 * totals only after super.liquidaComponente() returns. It writes them into rows 006 and 007, each
 * settled through a SezioneImpostaDebitoCredito.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW_ENC extends QuadroRW
{

	/**
	 * Instance state that is never reset, so it keeps growing with every controllaIVIE_IVAFE call
	 * on this object.
	 */
	long totale_IVAFE=0;
	long totale_IVIE=0;


	public QuadroRW_ENC(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int rc)
	{
		super(d,doc,quadroDaLiquidare, rc);
	}
	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		String riga;String codice;
		long calcolato,totale;
		riga="006";
		codice=quadro+riga+"001"+"00000001";
		// Row 006 takes the IVAFE total capped at 14000, so 15500 is written as 14000 and 9000
		// stays 9000; row 007 has no cap.
		totale=Math.min(totale_IVAFE, 14000L);
		inserisciCampo(codice, totale ,d.getInf().CONFERMA);
		controllaUguaglianza(codice, totale,d.getInf().CONFERMA);
		codice=quadro+riga+"002"+"00000001";
		controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);
		codice=quadro+riga+"003"+"00000001";
		controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);

		// Net amount 001 − 002 + 003 − 004, e.g. 900 from 001=1200 and 004=300, which the section
		// uses to fill fields 005 and 006 of the same row.
		calcolato=	L(quadro+riga+"001"+"00000001")
				-	L(quadro+riga+"002"+"00000001")
				+	L(quadro+riga+"003"+"00000001")
				-	L(quadro+riga+"004"+"00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc,quadro,quadro+riga+"005"+"00000001", quadro+riga+"006"+"00000001", calcolato);
		sez.liquida();

		riga="007";
		codice=quadro+riga+"001"+"00000001";
		inserisciCampo(codice, totale_IVIE ,d.getInf().CONFERMA);
		controllaUguaglianza(codice, totale_IVIE,d.getInf().CONFERMA);
		codice=quadro+riga+"002"+"00000001";
		controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);
		codice=quadro+riga+"003"+"00000001";
		controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);

		calcolato=	L(quadro+riga+"001"+"00000001")
				-	L(quadro+riga+"002"+"00000001")
				+	L(quadro+riga+"003"+"00000001")
				-	L(quadro+riga+"004"+"00000001");
		sez = new SezioneImpostaDebitoCredito(d, doc,quadro,quadro+riga+"005"+"00000001", quadro+riga+"006"+"00000001", calcolato);
		sez.liquida();

	}
	
	@Override
	protected void controllaIVIE_IVAFE(String riga,String modulo)
	{
		double imposta=0;
		long calcolato=0;

		String codice=quadro+riga+"012"+modulo;
		boolean IVIE=    doc.esisteCampo(quadro+riga+"012"+modulo)
						||doc.esisteCampo(quadro+riga+"013"+modulo)
						||doc.esisteCampo(quadro+riga+"017"+modulo);
		boolean IVAFE=    doc.esisteCampo(quadro+riga+"010"+modulo)
						||doc.esisteCampo(quadro+riga+"011"+modulo)
						||doc.esisteCampo(quadro+riga+"015"+modulo);
		
		codice=quadro+riga+"020"+modulo;
		boolean noMonitoraggio=    doc.esisteCampo(quadro+riga+"009"+modulo)
						 ||IVIE||IVAFE
						 ||doc.esisteCampo(quadro+riga+"014"+modulo)
						 ||doc.esisteCampo(quadro+riga+"019"+modulo);
		// codice now names field 020, and filling it together with field 009, 014, 019 or any
		// IVIE/IVAFE field raises 3881; the 3882 diagnostic below is attached to 020 too.
		if(doc.esisteCampo(codice) && noMonitoraggio)
			DIA(d.getInf().BLOCCANTE_NO_BP,"3881",codice,"","");
		
		// Item #3882 – Presenti sia IVAFE che IVIE
		if(IVAFE && IVIE)
			DIA(d.getInf().BLOCCANTE_NO_BP,"3882",codice,"","");
		
		
		// All calculations and the additions to the totals happen only when field 020 is absent.
		if(!doc.esisteCampo(codice)) {
			//Controllo che IVAFE sia corretto
			if(!Util.isInside(I(quadro+riga+"003"+modulo), "15,16,17,18")) {
				codice=quadro+riga+"010"+modulo;
				if(!doc.dich.esisteCampo(codice) && !doc.esisteCampo(quadro+riga+"002"+modulo))  //Item #3883
				{
					DIA(d.getInf().CONFERMA,"3883",codice,"","");	
				}
			}
					
			codice=quadro+riga+"011"+modulo;
			if(!Util.isInside(I(quadro+riga+"003"+modulo), "15,16,17,18")) {
				imposta=0;
				// The rate follows field 003: when it is absent imposta stays 0, value 1 gives the
				// fixed 34.2 only when 008 exceeds 5000, and any other value gives 0.2% of 008;
				// codes 15–18 skip this block, so 011 is written as 0.
				if(doc.esisteCampo(quadro+riga+"003"+modulo))
					if(I(quadro+riga+"003"+modulo)==1)
					{
						if(L(quadro+riga+"008"+modulo)>5000) {//soglia 5.000
							imposta=34.2;
						}else {
							imposta=0;
						}
					}
					else
						imposta=(D(quadro+riga+"008"+modulo)*0.2)/100.0;
				// Prorated by share 005 (percent) and days 010 out of 365, so 008=10000 gives
				// imposta 20, and with 005=100 and 010=365 the result is 20.
				calcolato=Math.round((imposta*D(quadro+riga+"005"+modulo))/100.0*D(quadro+riga+"010"+modulo)/365.0);
			}
			inserisciCampo(codice, calcolato,d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
			// Fine controllo IVAFE
			
			// Calcolo IVIE
			calcolato=0;
			if(I(quadro+riga+"003"+modulo)==15)
			{
				codice=quadro+riga+"012"+modulo;
				if(I(quadro+riga+"001"+modulo)!=3)
					if(!doc.dich.esisteCampo(codice)) //Item #3884
						DIA(d.getInf().BLOCCANTE_NO_BP,"3884",codice,"","");
			}
			codice=quadro+riga+"013"+modulo;
			if(I(quadro+riga+"003"+modulo)==15)
			{
				imposta=(D(quadro+riga+"008"+modulo)*0.76)/100.0;
				// 0.76% of 008, scaled by share 005 and months 012 out of 12, so 008=100000,
				// 005=50 and 012=6 give 760·0.5·0.5 = 190.
				calcolato=Math.round((imposta*D(quadro+riga+"005"+modulo))/100.0*D(quadro+riga+"012"+modulo)/12.0);
				inserisciCampo(codice, calcolato,d.getInf().CONFERMA);
				controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
			}
			codice=quadro+riga+"014"+modulo;
			calcolato=	L(quadro+riga+"011"+modulo)
					+	L(quadro+riga+"013"+modulo);
			// 014 may not exceed 011 + 013, and any excess raises 3885 with the entered and
			// computed values.
			if(L(codice)>calcolato)
			{
				DIA(d.getInf().CONFERMA,"3885",codice,S(codice),calcolato);
			}
			codice=quadro+riga+"015"+modulo;
			// 014 is taken from 011 and from 013 separately, each result floored at 0, so 011=200,
			// 013=0 and 014=50 give 015=150 and 017=0.
			calcolato=	L(quadro+riga+"011"+modulo)
					-	L(quadro+riga+"014"+modulo);
			if(calcolato<0)
				calcolato=0;
			inserisciCampo(codice, calcolato,d.getInf().CONFERMA);
			controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA);
			codice=quadro+riga+"017"+modulo;
			calcolato=	L(quadro+riga+"013"+modulo)
					-	L(quadro+riga+"014"+modulo);
			if(calcolato<0)
				calcolato=0;
			inserisciCampo(codice, calcolato,d.getInf().CONFERMA);
			controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA);
			
			totale_IVAFE+=L(quadro+riga+"015"+modulo);
			totale_IVIE+=L(quadro+riga+"017"+modulo);
		}
	}	
}
