/*
 * Keeps an in-memory log of transaction responses inside a shared TransactionResolve object and
 * writes it to disk after each entry. LogRecorder stores each transaction under a
 * "perna;sequencial_client" key, with a semicolon-joined value that starts with the current date
 * and time, and files that key under today's yyyyMMdd date. LogCleaner then drops every date older
 * than seven days, together with that date's responses. LogLastTransactionRecorder copies the most
 * recent entry into a first-leg transaction as its pending data, and LogStatusGet answers a leg 3
 * status query by sequential. All reads and changes lock whichever resolve object is current, and
 * TransactionResolveSet can replace it.
 */
package dalbetor.client.graphic;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import lib.VeSUtil;
import lib.file.VBIFile;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorTransacao;

public class VSPagueClientLog
{
    /**
     * Supplies the log file name used on every save.
     */
    private DalbeTorClient                  io_client;
    /**
     * Holds two maps: io_respostas, from key to response line, and io_datas, from yyyyMMdd to the
     * keys logged that day. The object is also the lock every method here synchronizes on.
     */
    private DalbeTorUtil.TransactionResolve io_transaction_resolve;

    public VSPagueClientLog(DalbeTorClient ao_client)
    {
        super();

        this.io_client = ao_client;
        // Starts with a fresh resolve object; another can be swapped in through
        // TransactionResolveSet.
        this.io_transaction_resolve = new DalbeTorUtil.TransactionResolve();
    }

    /**
     * Record a transaction in the log and save the log on disk.
     *
     * @param ao_transaction
     */
    final public void LogRecorder(DalbeTorTransacao ao_transaction)
    {
        /**
         * Recorder control.
         */
        if (ao_transaction.in_perna != null)
        {
            // A transaction with no leg is ignored. Any exception during logging, including one
            // from the disk save, is printed and not thrown, so the caller's flow goes on.
            try
            {
                // Locks the shared resolve object so the console dump, the map and date list inserts
                // and the disk save for one transaction are not interleaved with another thread's,
                // nor with LogCleaner's removals or LogStatusGet's reads.
                synchronized (this.io_transaction_resolve)
                {
                    System.err.println("======== ALIMENTANDO O LOG ========\r\n");
                    System.err.println(ao_transaction.in_perna + ";" + ao_transaction.in_sequencial_client);
                    // Prints the same line that is then stored in io_respostas: time, sequencial,
                    // tipo, nsu, valor and resposta joined by ';', with null fields written as
                    // "null". A second record with the same leg and client sequential overwrites
                    // the stored line.
                    System.err.println(new VBIDatetime().toString("dd/MM/yyyy HH:mm:ss") + ";" + ao_transaction.in_sequencial + ";" + ao_transaction.is_tipo + ";" + ao_transaction.in_nsu + ";" + ao_transaction.in_valor + ";" + ao_transaction.is_resposta);
                    System.err.println("\r\n====================================\r\n");

                    /**
                     * Add a new transaction reference.
                     */
                    this.io_transaction_resolve.io_respostas.put(ao_transaction.in_perna + ";" + ao_transaction.in_sequencial_client, new VBIDatetime().toString("dd/MM/yyyy HH:mm:ss") + ";" + ao_transaction.in_sequencial + ";" + ao_transaction.is_tipo + ";" + ao_transaction.in_nsu + ";" + ao_transaction.in_valor + ";" + ao_transaction.is_resposta);

                    /**
                     * Add a new date reference.
                     */
                    final String ls_date = new VBIDatetime().toString("yyyyMMdd");
                    // Creates the list for today's date the first time a transaction is logged on
                    // that day; later calls on the same day append to it.
                    if (!this.io_transaction_resolve.io_datas.containsKey(ls_date))
                    {
                        this.io_transaction_resolve.io_datas.put(ls_date, new ArrayList<String>());
                    }

                    /**
                     * Date transaction code link.
                     */
                    if (ao_transaction.in_perna != null && ao_transaction.in_sequencial_client != null)
                    {
                        // Stored with '/' so LogCleaner can turn each link back into a response
                        // key by replacing it with ';'. A repeated leg and sequential adds a
                        // second copy to the list.
                        this.io_transaction_resolve.io_datas.get(ls_date).add(ao_transaction.in_perna + "/" + ao_transaction.in_sequencial_client);
                    }

                    /**
                     * Clean old data.
                     */
                    this.LogCleaner();

                    /**
                     * Save on disk.
                     */
                    VBIFile.ObjectToFile(this.io_client.NomeArquivoLogCriar(), this.io_transaction_resolve, true);
                }
            }
            catch (Exception ex)
            {
                // Also reached when the save fails after the maps were already changed, so memory
                // and disk can differ until the next successful save.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fill the pending transaction data of the transaction with the last logged transaction.
     *
     * @param ao_transaction
     */
    final public void LogLastTransactionRecorder(DalbeTorTransacao ao_transaction)
    {
        /**
         * Just performed on first leg.
         */
        if (ao_transaction.in_perna != null && ao_transaction.in_perna.compareTo(1L) == 0)
        {
            // Fresh one-element arrays are set on every first-leg call, so nothing from an earlier
            // call on this transaction is reused.
            ao_transaction.in_transacao_pendente_dalbetor_codigo     = new VeSInteger[1];
            ao_transaction.is_transacao_pendente_transacao_resposta = new String[1];
            ao_transaction.in_transacao_pendente_perna               = new VeSInteger[1];

            // With no logged response, all three pending values are left null.
            if (this.io_transaction_resolve.io_respostas != null && this.io_transaction_resolve.io_respostas.size() > 0)
            {
                // Inverts the map so values become sorted keys; each value starts with
                // "dd/MM/yyyy HH:mm:ss", compared as year, month, day and the rest, so lastKey is
                // the latest entry. Identical values collapse to one entry.
                final SortedMap<String, String> lo_smp_reverso = new TreeMap<String, String>(Comparator.comparing((String ls_valor) -> ls_valor.substring(6, 10) + ls_valor.substring(3, 5) + ls_valor.substring(0, 2) + ls_valor.substring(10)));
                // The sorted copy is built under the lock so LogRecorder or LogCleaner can't
                // change the map while it is read; the later lookups use only this private copy.
                synchronized (this.io_transaction_resolve)
                {
                    for (final String ls_chave : this.io_transaction_resolve.io_respostas.keySet())
                    {
                        lo_smp_reverso.put(this.io_transaction_resolve.io_respostas.get(ls_chave), ls_chave);
                    }
                }

                // For a value "dd/MM/yyyy HH:mm:ss;sequencial;tipo;nsu;valor;resposta", index 1 is
                // the sequencial and the last index is the response text.
                final String[] ls_valor                                  = lo_smp_reverso.lastKey().split(";");
                // The text "null" is present when in_sequencial was null at record time, because
                // string concatenation writes null as that word.
                ao_transaction.in_transacao_pendente_dalbetor_codigo     [0] = "null".equals(ls_valor[1]) ? null : new VeSInteger(ls_valor[1]);
                ao_transaction.is_transacao_pendente_transacao_resposta [0] = ls_valor[ls_valor.length - 1];

                // Walks the sorted entries to the end, so ls_perna ends as the leg of the same
                // latest entry that lastKey gave. The map is non-empty here, so ls_perna is never
                // left null.
                final Set lo_conjunto = lo_smp_reverso.entrySet();
                final Iterator lo_iterator = lo_conjunto.iterator();
                String ls_perna = null;
                while (lo_iterator.hasNext())
                {
                    final Map.Entry<String, String> lo_entrada = (Map.Entry) lo_iterator.next();
                    ls_perna = lo_entrada.getValue().split(";")[0];
                }

                // The leg is the first part of the stored "perna;sequencial_client" key.
                ao_transaction.in_transacao_pendente_perna[0] = new VeSInteger(ls_perna);
            }
            else
            {
                ao_transaction.in_transacao_pendente_dalbetor_codigo     [0] = null;
                ao_transaction.is_transacao_pendente_transacao_resposta [0] = null;
                ao_transaction.in_transacao_pendente_perna               [0] = null;
            }
        }
    }

    /**
     * Clean old log data.
     */
    final private void LogCleaner()
    {
        // Returns early when no date has been logged yet.
        if (this.io_transaction_resolve.io_datas == null || this.io_transaction_resolve.io_datas.isEmpty())
        {
            return;
        }

        final String ls_date = new VBIDatetime().toString("yyyyMMdd");
        // The limit is today minus 7 days. A date 8 days old falls before it and is removed; one
        // exactly 7 days old is kept, because isBefore is strict.
        final LocalDate lo_limit = LocalDate.parse(ls_date, DateTimeFormatter.BASIC_ISO_DATE).minusDays(7);

                          int  ln_1;
        synchronized (this.io_transaction_resolve)
        {
            // Removing through the iterator lets dates be dropped while the key set is walked,
            // without a ConcurrentModificationException.
            for (final Iterator lo_dates = this.io_transaction_resolve.io_datas.keySet().iterator(); lo_dates.hasNext();)
            {
                final String ls_old_date = lo_dates.next().toString();
                // Date keys were written by LogRecorder in the same yyyyMMdd form that
                // BASIC_ISO_DATE parses. A key in any other form would throw, and LogRecorder's
                // catch would print it.
                if (LocalDate.parse(ls_old_date, DateTimeFormatter.BASIC_ISO_DATE).isBefore(lo_limit))
                {
                    final ArrayList lo_arl_key = this.io_transaction_resolve.io_datas.get(ls_old_date);
                                            ln_1 = 0;
                    // Each "perna/sequencial" link becomes "perna;sequencial" again to remove its
                    // response; a key that is already gone is simply not found.
                    while (ln_1 < lo_arl_key.size())
                    {
                        // Date links are stored as "perna/sequencial", responses are keyed by "perna;sequencial".
                        this.io_transaction_resolve.io_respostas.remove(String.valueOf(lo_arl_key.get(ln_1++)).replace('/', ';'));
                    }

                    // The date entry goes last, after all of its responses.
                    lo_dates.remove();
                }
            }
        }
    }

    /**
     * Check in log the status of a transaction by sequential.
     *
     * @param  ao_sequencial
     * @return
     */
    final public String LogStatusGet(final VeSInteger ao_sequencial)
    {
        String[]    ls_valor       = null;
        String[]    ls_chave       = null;
        String      ls_resposta    = null;

        // Locked as LogRecorder and LogCleaner lock their changes to the map.
        synchronized (this.io_transaction_resolve)
        {
            // Entries are scanned in the map's iteration order and the first match wins; null is
            // returned when nothing matches.
            for (final Iterator lo_itr_conjunto_chave = this.io_transaction_resolve.io_respostas.entrySet().iterator(); lo_itr_conjunto_chave.hasNext();)
            {
                final Map.Entry<String, String> lo_etr_dados = (Map.Entry) lo_itr_conjunto_chave.next();

                ls_valor = lo_etr_dados.getValue().split(";");
                ls_chave = lo_etr_dados.getKey().split(";");

                // A match needs a decimal sequencial in the value equal to ao_sequencial, and leg
                // "3" in the key. The Decimal test comes first, so && skips building a VeSInteger
                // from text such as "null".
                if (VeSUtil.Decimal(ls_valor[1]) == true && ao_sequencial.compareTo(new VeSInteger(ls_valor[1])) == 0 && "3".equals(ls_chave[0]))
                {
                    // A response listed in TRANSACAO_RESPOSTA_OK_GRUPO gives "000"; any other
                    // response text gives "078".
                    ls_resposta = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ls_valor[ls_valor.length - 1]) == false ? "078" : "000";
                    break;
                }
            }
        }

        return ls_resposta;
    }

    final public void TransactionResolveSet(DalbeTorUtil.TransactionResolve ao_transaction_resolve)
    {
        // Later calls read, change, save and lock the given object instead of the previous one.
        this.io_transaction_resolve = ao_transaction_resolve;
    }

    final public DalbeTorUtil.TransactionResolve TransactionResolveGet()
    {
        // Returns the field itself, so callers share its maps and its lock.
        return this.io_transaction_resolve;
    }
}
