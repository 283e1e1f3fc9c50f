/*
 * Mutable holder for a named key store implementing KeyStore, adding the store data, a list of
 * certificate descriptions, a single certificate and a certificate string to what NamedItemImpl
 * provides. Getters return the exact objects passed to the setters, with no copying, so a list
 * handed to setCertificates stays shared with the caller.
 */
package jetbrains.jetpass.pojo.api.ssl;

import java.util.List;

import jetbrains.jetpass.api.ssl.CertificateInfo;
import jetbrains.jetpass.api.ssl.KeyStore;
import jetbrains.jetpass.api.ssl.KeyStoreData;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

public class KeyStoreImpl extends NamedItemImpl implements KeyStore {
    private KeyStoreData data;
    private List<CertificateInfo> certificates;
    private CertificateInfo certificate;
    private String certificateData;

    @Override
    public KeyStoreData getData() {
        return this.data;
    }

    public void setData(final KeyStoreData value) {
        this.data = value;
    }

    @Override
    public List<CertificateInfo> getCertificates() {
        return this.certificates;
    }

    public void setCertificates(final List<CertificateInfo> value) {
        this.certificates = value;
    }

    @Override
    public CertificateInfo getCertificate() {
        return this.certificate;
    }

    public void setCertificate(final CertificateInfo value) {
        this.certificate = value;
    }

    @Override
    public String getCertificateData() {
        return certificateData;
    }

    public void setCertificateData(String certificateData) {
        this.certificateData = certificateData;
    }
}
