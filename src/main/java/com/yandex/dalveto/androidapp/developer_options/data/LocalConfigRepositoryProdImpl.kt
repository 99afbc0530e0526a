package com.yandex.dalveto.androidapp.developer_options.data

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.utils.Optional
import wf.b_2
import wf.t_2

/**
 * No local config is ever stored or returned here: every read is empty and every write ignores its
 * argument.
 */
class LocalConfigRepositoryProdImpl: LocalConfigRepository {

    override fun save(config: LocalConfig): b_2 {
        return b_2.p()
    }

    override fun getLocalConfigsFor(id: String): Optional<List<LocalConfig>> {
        return Optional.empty()
    }

    override fun getLocalConfigs(): Optional<List<LocalConfig>> {
        return Optional.empty()
    }

    /**
     * Unlike localConfigsUpdates, this wraps an empty Optional rather than an empty list.
     */
    override fun localConfigUpdates(id: String): t_2<Optional<List<LocalConfig>>> {
        return t_2.T0(Optional.empty())
    }

    override fun localConfigsUpdates(): t_2<List<LocalConfig>> {
        return t_2.T0(emptyList())
    }

    override fun getLocalConfigsFor(type: LocalConfig.Type): Optional<List<LocalConfig>> {
        return Optional.empty()
    }

    override fun localConfigsUpdates(type: LocalConfig.Type): t_2<List<LocalConfig>> {
        return t_2.T0(emptyList())
    }

    override fun delete(id: String): b_2 {
        return b_2.p()
    }

}
