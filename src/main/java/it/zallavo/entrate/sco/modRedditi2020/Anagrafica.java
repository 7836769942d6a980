/*
 * Named String constants, each a code made of the letter B and a number, so callers can refer to
 * fields by name instead of by literal. As interface fields they are implicitly public, static and
 * final, and any implementing class inherits them.
 */
package it.zallavo.entrate.sco.modRedditi2020;

public interface Anagrafica  
			{
			String trust = "B12";
			String isa = "B15";
			String consolidato = "B18";
			String trasparenza = "B19";			
			String correttiva = "B21";
			String integrativa = "B22";			
			String integrativa_art2 = "B23";
			String codice_eventi_eccezionali = "B24";
			String dataInizioPeriodoImposta = "B62";
			String dataFinePeriodoImposta = "B63";
			String codiceSituazione = "B66";
			String confermaAutonomo = "B179";
			String confermaImpresa = "B180";
			
			String codiceCarica = "B182";
			
			String rappresentanteResidenteEstero = "B200"; 		
			String CF_intermediario = "B201";
			String impegno = "B202";
			String esoneroIsa = "B206";
			String vistoResponsabileCAF = "B207";
			String vistoCAF = "B208";
			String vistoProfessionista = "B209";
			String vistofirma = "B210";
			String certTributariaProfessionista = "B211";
			String certTributariaNoProfessionista = "B212";
			String certTributariaFirma = "B213";
			}
