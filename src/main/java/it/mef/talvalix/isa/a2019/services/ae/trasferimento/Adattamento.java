package it.mef.talvalix.isa.a2019.services.ae.trasferimento;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

/**
 * Interfaccia comune per la definizione di un adattamento al dato formattato prima del trasferimento.
 */
public interface Adattamento
{
    /**
     * Esegue l'adattamento.
     * 
     * @param model  {@code Model data}.
     * @param dato   Dato formatrtato.
     * @return   Dato & aggiustamenti.
     */
    public String adatta(Model model, String dato);
}
