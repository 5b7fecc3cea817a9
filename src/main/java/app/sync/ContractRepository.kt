package app.sync

import analytics.AnalyticsHelper
import app.remote.FetchDataSource

/**
 * The user and the approval of the user agreement (FetchFromRemote) and the GDPR text
 * (FetchRemoteResult).
 */
class ContractRepository(val dataSource: FetchDataSource, val mapper: AnalyticsHelper)
